package login;

import com.brivivia.sdk.common.user.UserInfo;

import account.AccountCacheCleaner;
import api.ApiRequest;

/**
 * Login by user name and password, remembering the password when asked.
 */
public class LoginAccountPresenter extends LoginPhonePresenter {

    public LoginAccountPresenter(PhoneLoginView view) {
        super(view);
    }

    /** All of this device's accounts, newest first. */
    @Override
    public void loadHistoryUsers() {
        view.showHistoryUsers(AccountCacheCleaner.getUsers());
    }

    /** Api 701. */
    public void loginByPassword(String userName, String password, boolean savePwd) {
        login(new ApiRequest(701).addParam("username", userName).addParam("password", password),
                UserInfo.LOGIN_TYPE_ACCOUNT,
                user -> AccountCacheCleaner.savePassword(user.getUserId(), savePwd ? password : null));
    }
}
