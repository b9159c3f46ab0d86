package presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import account.UserManager;
import homedata.HomeCache;
import mvp.BasePresenter;
import task.RequestExecutor;
import v1.SplashPresenter;

/**
 * The home pages' presenter: hears logins and logouts, reloads the home data for the user, and
 * counts the splash ad down.
 */
public class MainPresenter extends BasePresenter<MainPresenter.View> {

    /** Seconds a splash ad stays before it skips itself. */
    public static final int SPLASH_SECONDS = 5;

    public interface View {
        void onLoginStateChanged();
    }

    public interface MainView extends View {
        void onLoginSuccess();

        void onUserLogout();

        void onSplashError();

        void onPermissionGranted();

        void updateSkipCountdown(int remainingSeconds);

        void refreshFloats();

        void onTopTabLoaded(ArrayList<HomeTabInfo> tabInfos);

        @Override
        default void onLoginStateChanged() {
            if (UserManager.isLoggedIn()) {
                onLoginSuccess();
            } else {
                onUserLogout();
            }
        }
    }

    private CountDownTimer splashTimer;

    public MainPresenter(View view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null) {
            view.onLoginStateChanged();
        }
    }

    /** Loads the home data again (for the user now logged in, or for a guest): tabs and floats. */
    public void loadRecommendGames() {
        RequestExecutor.execute(SplashPresenter::requestSplashAppData, data -> {
            if (!(view instanceof MainView)) {
                return;
            }
            MainView mainView = (MainView) view;
            if (data != null && data.getHomeTabInfos() != null) {
                mainView.onTopTabLoaded(new ArrayList<>(data.getHomeTabInfos()));
            }
            mainView.refreshFloats();
        });
    }

    /** Forgets the game the server named for the last user. */
    public void clearGameInfo() {
        HomeCache.popAppInfo = null;
    }

    /** The splash ad is showing: counts its seconds down to 0, once a second. */
    public void onSplashAdReady() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        splashTimer = new CountDownTimer(SPLASH_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view instanceof MainView) {
                    ((MainView) view).updateSkipCountdown((int) ((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (view instanceof MainView) {
                    ((MainView) view).updateSkipCountdown(0);
                }
            }
        };
        splashTimer.start();
    }

    @Override
    public void onDestroy() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        super.onDestroy();
    }
}
