/*
 * Lists a game's gifts vertically, each with a button whose label and action follow the gift's
 * status. Status 1 claims the gift through GiftPresenter after a login check, status 2 copies the
 * code, and any other status disables the button. Rows are rebuilt from the gifts list on every
 * change, showing only the first COLLAPSED_COUNT until expand. GiftPresenter reports back through
 * the GiftCallback methods: a claimed gift opens GiftReceiveDialog, and a changed gift replaces
 * its entry by id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import app.core.AppNavigator;
import toast.ToastUtils;
import u2.GiftReceiveDialog;
import utils.ActivityUtils;
import v1.GiftPresenter;

/**
 * A game's gifts one under another, each with its button: claim it (status 1, login first; the
 * code is then shown), copy its code once claimed (2), or gone (3). Until expanded it shows the
 * first few. A tap on a button is reported to the ActionCallback.
 */
public class GiftListVView extends LinearLayout implements GiftPresenter.GiftCallback {

    public static final int COLLAPSED_COUNT = 3;

    public interface ActionCallback {
        void onAction(GiftListVView giftList, GiftInfo info);
    }

    private final List<GiftInfo> gifts = new ArrayList<>();
    /**
     * The presenter is given this view as its callback, so claim results come back to
     * onGiftClaimed, onGiftChanged and showMessage.
     */
    private final GiftPresenter presenter = new GiftPresenter(this);
    private AppInfo appInfo;
    private ActionCallback actionCallback;
    /**
     * Nothing sets this back to false, so a later setDatas also shows every gift.
     */
    private boolean expanded;

    public GiftListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setDatas(List<GiftInfo> list) {
        gifts.clear();
        if (list != null) {
            gifts.addAll(list);
        }
        showRows();
    }

    /** Shows every gift. */
    public void expand() {
        expanded = true;
        showRows();
    }

    private void showRows() {
        removeAllViews();
        // For example, five gifts show three while collapsed and five once expanded.
        int count = expanded ? gifts.size() : Math.min(gifts.size(), COLLAPSED_COUNT);
        for (int i = 0; i < count; i++) {
            addView(row(gifts.get(i)));
        }
    }

    private View row(GiftInfo gift) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.app_item_gift_row, this, false);
        ((TextView) row.findViewById(R.id.tv_gift_name)).setText(gift.getName());
        TextView content = row.findViewById(R.id.tv_gift_content);
        // A gift with status 2 shows its code in place of its description.
        content.setText(gift.getStatus() == 2 ? "礼包码：" + gift.getCode() : gift.getContent());
        AlphaButton button = row.findViewById(R.id.btn_gift);
        button.setText(gift.getStatus() == 2 ? "复制" : gift.getStatus() == 1 ? "领取" : "已领完");
        // Buttons for statuses other than 1 and 2 are disabled.
        button.setEnabled(gift.getStatus() == 1 || gift.getStatus() == 2);
        button.setOnClickListener(v -> onButton(gift));
        return row;
    }

    private void onButton(GiftInfo gift) {
        // The callback hears every button tap before the view acts on it.
        if (actionCallback != null) {
            actionCallback.onAction(this, gift);
        }
        if (gift.getStatus() == 2) {
            // A status-2 gift with an empty code copies nothing and shows no toast.
            if (!TextUtils.isEmpty(gift.getCode())) {
                ActivityUtils.copyToClipboard(gift.getCode());
                ToastUtils.show("已复制");
            }
            return;
        }
        // A claim needs a logged-in user; otherwise the login page opens and nothing is claimed.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show("请先登录");
            AppNavigator.openLogin();
            return;
        }
        presenter.claimGift(gift.getGiftId());
    }

    @Override
    public void onGiftClaimed(GiftInfo gift) {
        // The dialog gets the AppInfo from setAppInfo, which may still be null if it was never
        // set.
        new GiftReceiveDialog(getContext(), appInfo, gift.getCode(), gift.getContent()).show();
    }

    @Override
    public void onGiftChanged(GiftInfo gift) {
        for (int i = 0; i < gifts.size(); i++) {
            // Every entry with the same gift id is replaced; if none matches, the list stays as it
            // is.
            if (TextUtils.equals(gifts.get(i).getGiftId(), gift.getGiftId())) {
                gifts.set(i, gift);
            }
        }
        // The rows are rebuilt so the new status, label and code appear, and the expanded state is
        // kept.
        showRows();
    }

    @Override
    public void hideWaiting() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
