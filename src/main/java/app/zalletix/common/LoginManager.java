/*
 * Keeps login state as the saved token plus the customer info serialized to JSON in Constants;
 * being logged in means that JSON still parses to an object.
 */
package app.zalletix.common;

import com.google.gson.Gson;

import app.zalletix.entity.resulte.LoginResult;

/**
 * 登录状态：保存、读取与清除会员信息
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        // After dealTokenInvalid stores "", Gson returns null for the empty text, so this becomes
        // false.
        return getUserInfo() != null;
    }

    public LoginResult.CustomerInfoBean getUserInfo() {
        return new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
    }

    public void saveLogin(LoginResult result) {
        Constants.setToken(result.getToken());
        Constants.setInfo(new Gson().toJson(result.getCustomerInfo()));
        // customerId from the fresh result is passed to the statistics sign-in after both values
        // are stored.
        App.getContext().getStatistics().signIn(App.getContext(), result.getCustomerInfo().getCustomerId());
    }

    /**
     * token 失效：清除登录信息
     */
    public void dealTokenInvalid() {
        Constants.setToken("");
        Constants.setInfo("");
        App.getContext().getStatistics().signOut();
    }
}
