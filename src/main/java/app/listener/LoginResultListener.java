/*
 * Keeps the fragment, phone and code of one login request so the reply is handled together with
 * what was sent.
 */
package app.listener;

import com.evvator.xxbaby.vo.ResponseVO;

import app.net.DownloadCallback;
import app.story.LoginFragment;

/** Result of /user/login: handed to LoginFragment.handleLoginResult with the phone and code sent. */
public final class LoginResultListener implements DownloadCallback {
    public final LoginFragment fragment;
    public final String phone;
    public final String code;

    public LoginResultListener(LoginFragment fragment, String phone, String code) {
        this.fragment = fragment;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        // The exception is not passed on. On an error delivery result is null, and
        // handleLoginResult receives that null as the ResponseVO.
        LoginFragment.handleLoginResult(fragment, phone, code, (ResponseVO) result);
    }
}
