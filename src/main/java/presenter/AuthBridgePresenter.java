package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * Tells the sign-in bridge page when the user has logged in.
 */
public class AuthBridgePresenter extends BasePresenter<AuthBridgePresenter.View> {

    public interface View {
        void onLoginSuccess();
    }

    public AuthBridgePresenter(View view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null) {
            view.onLoginSuccess();
        }
    }
}
