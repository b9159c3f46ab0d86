package presenter;

/**
 * Tells the sign-in bridge page when the user has logged in, as AuthPresenter does its page.
 */
public class AuthBridgePresenter extends AuthPresenter {

    public interface View extends AuthPresenter.View {
    }

    public AuthBridgePresenter(View view) {
        super(view);
    }
}
