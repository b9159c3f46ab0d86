/*
 * Both requests run through RequestExecutor, and a successful reply goes to show. show parses the
 * reply into a SignState, keeps it in last and passes its fields to onSignInSuccess. last starts
 * as an empty SignState, so a refused sign-in before any successful load reports zeros and nulls.
 * A failed load only calls onLoadError and leaves last as it was.
 */
package mvp;

import com.brivivia.android.common.entity.SignInInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.ApiRequest;
import task.RequestExecutor;

/**
 * Daily sign-in: loads the week's state (api 11602) and signs today (api 11603). A refused
 * sign-in reports the message with the state last loaded.
 */
public class SignInPresenter extends BasePresenter<SignInPresenter.View> {

    public interface View {
        void onShowLoading();

        void onHideLoading();

        void onLoadError();

        /** signedFlag 1: signed today. */
        void onSignInSuccess(long updateScore, int showAd, String rule, String scoreTip, int signedFlag, List<SignInInfo> signInList);

        void onSignInError(long updateScore, int showAd, String errorMsg, String scoreTip, int signedFlag, List<SignInInfo> signInList);
    }

    /** The reply of both apis. */
    static class SignState {
        @SerializedName("score")
        long score;
        @SerializedName("show_ad")
        int showAd;
        @SerializedName("rule")
        String rule;
        @SerializedName("score_tip")
        String scoreTip;
        @SerializedName("signed")
        int signed;
        @SerializedName("list")
        List<SignInInfo> list;
    }

    /**
     * Replaced on each successful reply and never on a failure.
     */
    private SignState last = new SignState();

    public SignInPresenter(View view) {
        super(view);
    }

    public void requestSignInfo() {
        RequestExecutor.execute(() -> new ApiRequest(11602).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                show(request);
            } else {
                view.onLoadError();
            }
        });
    }

    public void sign() {
        // Call this only while the screen is alive: the loading state is shown before the request,
        // whereas requestSignInfo shows none.
        view.onShowLoading();
        RequestExecutor.execute(() -> new ApiRequest(11603).send(), request -> {
            if (view == null) {
                return;
            }
            // Loading is hidden before either outcome is reported, but not when the view is
            // already gone.
            view.onHideLoading();
            if (request.isSuccess()) {
                show(request);
            } else {
                // The message takes the place of the rule; the other values come from the last
                // loaded state.
                view.onSignInError(last.score, last.showAd, request.getMessage(), last.scoreTip, last.signed, last.list);
            }
        });
    }

    private void show(ApiRequest request) {
        last = new Gson().fromJson(request.getData(), SignState.class);
        view.onSignInSuccess(last.score, last.showAd, last.rule, last.scoreTip, last.signed, last.list);
    }
}
