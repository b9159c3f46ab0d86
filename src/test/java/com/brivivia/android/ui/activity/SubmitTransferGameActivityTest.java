/*
 * Walks the game-transfer form. A search screen opened from the home entry finds the in game, and
 * picking it starts the form. The form then gets its out game from SearchSaleAppActivity, its out
 * account from SelectAltRoleActivity and its plan from TransferSchemeListActivity, and typed
 * fields complete it. A submit with the in role name empty is refused and sends no transfer. A
 * full form reaches the server with the chosen plan and alt ids. A second test checks that a
 * search with no match shows the no-result message.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ScreenTest;
import server.TradeApis;

public class SubmitTransferGameActivityTest extends ScreenTest {

    private SearchTransferAppActivity openSearch() throws Exception {
        // The search screen is built from the intent that tapping the home entry starts, and it is
        // ready once its list layout shows.
        SearchTransferAppActivity search = open(SearchTransferAppActivity.class, MainActivityTest.tapHomeEntry(this, "转游"));
        waitUntil(() -> search.mLayoutList.getVisibility() == View.VISIBLE);
        return search;
    }

    @Test
    public void aTransferWithAFieldMissingIsRefusedAndAFullOneAccepted() throws Exception {
        login("1");
        SearchTransferAppActivity search = openSearch();
        search.mEtKeyword.setText("star");
        search.mTvSearch.performClick();
        waitUntil(() -> search.adapter.getItemCount() == 1);
        // Clicking the one result starts the form, which shows that game as its in game.
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubmitTransferGameActivity form = Robolectric.buildActivity(SubmitTransferGameActivity.class, intent).setup().get();
        assertEquals("Star Forge", form.binding.tvInGameName.getText().toString());

        form.findViewById(R.id.layout_exit_game).performClick();
        // Each picker is built from the intent the form's row just started. Its item click brings
        // the choice back to the still-open form without the test delivering a result, so each
        // step is checked through the form's own text.
        SearchSaleAppActivity games = Robolectric.buildActivity(SearchSaleAppActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> games.mLayoutList.getVisibility() == View.VISIBLE);
        games.mEtKeyword.setText("sky");
        games.mTvSearch.performClick();
        waitUntil(() -> games.adapter.getItemCount() == 1);
        games.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "Sky Saga".equals(form.binding.tvOutGame.getText().toString()));
        form.findViewById(R.id.layout_exit_chl_account).performClick();
        SelectAltRoleActivity roles = Robolectric.buildActivity(SelectAltRoleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> roles.adapter.getItemCount() == 1);
        roles.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "Alt a101".equals(form.binding.tvOutAccount.getText().toString()));

        form.findViewById(R.id.layout_scheme).performClick();
        // Unlike the other rows, the plan row starts its list for a result.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        TransferSchemeListActivity schemes = Robolectric.buildActivity(TransferSchemeListActivity.class, pick.intent).setup().get();
        waitUntil(() -> schemes.adapter.getItemCount() == 1);
        schemes.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The scheme list's own result code and intent are forwarded to the form, after which the
        // plan name shows.
        shadowOf(form).receiveResult(pick.intent, shadowOf(schemes).getResultCode(), shadowOf(schemes).getResultIntent());
        assertEquals("等级转移", form.binding.tvScheme.getText().toString());

        form.binding.etOutServer.setText("S1 Dawn");
        form.binding.etOutRoleName.setText("Ranger");
        form.binding.etInAccount.setText("player1");
        form.binding.etInServer.setText("S2 Forge");
        form.findViewById(R.id.btn_submit).performClick();
        // The refusal names the in role name, the only field still empty.
        waitUntil(() -> "请输入转入角色名".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit sent nothing, so the server's transfer list is still empty.
        assertEquals(0, TradeApis.transfers(server).size());

        form.binding.etInRoleName.setText("Smith");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The sent transfer holds the plan id of the picked scheme and the picked alt id, while
        // its role_id is an empty string.
        assertEquals("p601", TradeApis.transfers(server).get(0).getAsJsonObject().get("plan_id").getAsString());
        assertEquals("a101", TradeApis.transfers(server).get(0).getAsJsonObject().get("out_alt_id").getAsString());
        assertTrue(TradeApis.transfers(server).get(0).getAsJsonObject().get("role_id").getAsString().isEmpty());
    }

    @Test
    public void aSearchThatFindsNoGameSaysSo() throws Exception {
        SearchTransferAppActivity search = openSearch();
        search.mEtKeyword.setText("zzz");
        search.mTvSearch.performClick();
        waitUntil(() -> search.adapter.getItemCount() == 0);
        View none = search.findViewById(R.id.tv_no_sale_app);
        // The visibility check is made on the message's parent container rather than on the text
        // view itself.
        assertEquals(View.VISIBLE, ((View) none.getParent()).getVisibility());
    }
}
