/*
 * Listens for user-info, login and logout actions and, on any of them, asks the teen-mode page to
 * refresh its state.
 */
package v1;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * Tells the teen-mode page when the user (and so the mode's state) changes.
 */
public class YoungModeMainPresenter extends BasePresenter<YoungModeMainPresenter.YoungModeMainView> {

    public interface YoungModeMainView {
        void onStateChanged();
    }

    public YoungModeMainPresenter(YoungModeMainView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.USER_INFO_CHANGED);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked, so each of the three collected actions triggers the
        // same onStateChanged call.
        if (view != null) {
            view.onStateChanged();
        }
    }
}
