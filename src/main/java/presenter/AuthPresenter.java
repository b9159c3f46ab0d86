/*
 * Registers for the SDK's login-success broadcast and passes each one to the view as
 * onLoginSuccess. AuthBridgePresenter inherits this unchanged.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * Tells the app-to-app sign-in page when the user has logged in.
 */
public class AuthPresenter extends BasePresenter<AuthPresenter.View> {

    public interface View {
        void onLoginSuccess();
    }

    public AuthPresenter(View view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once the view has been cleared, the broadcast is ignored.
        if (view != null) {
            view.onLoginSuccess();
        }
    }
}
