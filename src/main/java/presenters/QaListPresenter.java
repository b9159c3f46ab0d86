package presenters;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import listing.ListPresenter;

/**
 * A game's questions (api 10701); the first page also brings the game, the Q&A's about text and
 * its question and answer counts. A question or answer posted elsewhere reloads the list.
 */
public class QaListPresenter extends ListPresenter<QaInfo> {

    public interface QaListView extends ListHelper.View<QaInfo> {
        void onHeaderDataLoaded(AppInfo info, String aboutContent, int questionCount, int replyCount);
    }

    public QaListPresenter(QaListView view, String appId) {
        super(view, QaInfo.class, 10701, false);
        setAppId(appId);
    }

    public void setAppId(String appId) {
        addParam("appid", appId);
    }

    @Override
    protected void onPageData(int page, JsonObject data) {
        if (page == 1 && data.has("appinfo")) {
            ((QaListView) view).onHeaderDataLoaded(AppInfo.fromJson(data.get("appinfo").toString()),
                    data.get("about").getAsString(), data.get("question_count").getAsInt(), data.get("answer_count").getAsInt());
        }
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        reload();
    }
}
