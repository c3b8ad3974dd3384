/*
 * Login screen for phone number and verification code. initViews binds the inputs and consent
 * checkbox and builds the agreement text with clickable policy links. It reports a page exposure
 * event and attaches listeners to the get-code and login buttons. The static helpers carry the
 * request flow. sendVerificationCode checks consent and phone, starts the countdown and posts to
 * /user/getCode. login sends a GET to /user/login. handleLoginResult stores the customer and
 * closes the dialog on success, registers on server code 4063, or shows the server message
 * otherwise.
 */
package app.story;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.ui.widget.RegisterCountdownView;
import com.evvator.xxbaby.vo.CustomerVO;
import com.evvator.xxbaby.vo.ResponseVO;

import bus.EventBus;
import app.adapter.ViewClickListener;
import app.click.BackClickListener;
import w3.AppUtils;
import androidx.core.content.ContextCompat;
import app.dialog.LoginDialogFragment;
import app.handler.RequestCallback;
import http.HttpClient;
import http.HttpRequest;
import app.listener.LoginResultListener;
import app.study.CustomerStore;
import app.study.OssConfig;
import app.study.SpanTextBuilder;
import toast.ToastUtil;
import app.util.ResultCallback;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginFragment extends BaseLayoutFragment {

    /**
     * 手机号
     */
    public AppCompatEditText phoneInput;

    /**
     * 验证码
     */
    public AppCompatEditText codeInput;

    /**
     * Consent checkbox; sendVerificationCode refuses to send a code while it is unchecked.
     */
    public CheckBox agreeCheckBox;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public final void initViews(View root) {
        phoneInput = root.findViewById(R.id.et_login_phone);
        codeInput = root.findViewById(R.id.et_login_code);
        agreeCheckBox = root.findViewById(R.id.checkbox);
        RegisterCountdownView tvGetCode = root.findViewById(R.id.tvGetCode);
        //登录按钮
        View login = root.findViewById(R.id.btn_login_commit);
        TextView view = root.findViewById(R.id.tvAgreement);
        //同意规则，颜色与点击事件作用于刚追加的文字
        SpanTextBuilder builder = SpanTextBuilder.create(view);
        // Each foreground color and click span applies to the text appended just before it. So the
        // order is: append the text, then set its color, then set its span.
        builder.setText("我已阅读并同意");
        Context context = getContext();
        builder.foreground = ContextCompat.getColor(context, R.color.color_323232);
        builder.setText("《用户协议》");
        builder.foreground = ContextCompat.getColor(getContext(), R.color.color_369fff);
        builder.setClickSpan(new PolicyLinkSpan(this, 1));
        builder.setText("《隐私政策》");
        builder.foreground = ContextCompat.getColor(getContext(), R.color.color_369fff);
        // Type 2 falls into PolicyLinkSpan's default branch, which opens the privacy policy page.
        builder.setClickSpan(new PolicyLinkSpan(this, 2));
        builder.setText("及");
        builder.foreground = ContextCompat.getColor(getContext(), R.color.color_323232);
        builder.setText("《儿童个人信息保护协议》");
        builder.foreground = ContextCompat.getColor(getContext(), R.color.color_369fff);
        // Type 0 opens the children's privacy page.
        builder.setClickSpan(new PolicyLinkSpan(this, 0));
        // Nothing is shown on the view until apply runs after the last fragment of text.
        builder.apply();
        //打点
        AppUtils.reportShowEvent("show_login", "登陆曝光", "login_page");
        // The countdown view is passed along so the listener can hand it to sendVerificationCode.
        tvGetCode.setOnClickListener(new ViewClickListener(this, 2, tvGetCode));
        login.setOnClickListener(new BackClickListener(this, 15));
    }

    /**
     * 发送验证码
     *
     * @param loginFragment    当前 Fragment 实例
     * @param tvGetCode        倒计时控件
     */
    public static void sendVerificationCode(LoginFragment loginFragment, RegisterCountdownView tvGetCode) {
        //校验
        if (!loginFragment.agreeCheckBox.isChecked()) {
            // Consent is checked before the phone, so an unchecked box stops the flow even when
            // the number is valid.
            ToastUtil.show("登陆前请勾选同意协议");
            return;
        }
        final String phone = loginFragment.getPhone();
        // getPhone has already shown its own toast when it returns null.
        if (null == phone) {
            return;
        }
        // mRemainingTime is reset to mTotalTime, so each send restarts the count from the full
        // value. The text, disabled state and countdown start before the request is sent.
        tvGetCode.setText(RegisterCountdownView.formatCountdownText(tvGetCode.mTotalTime));
        tvGetCode.setEnabled(false);
        tvGetCode.mRemainingTime = tvGetCode.mTotalTime;
        // The countdown view is itself posted as a Runnable, starting from mTotalTime.
        tvGetCode.post(tvGetCode);
        //发送验证码
        ToastUtil.show("验证码已发送");
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        //创建请求对象
        HttpRequest request = HttpClient.newRequest(loginFragment.getActivity());
        String url = String.format("%s/user/getCode", OssConfig.apiBaseUrl);
        // Only this POST sets useBody. The login and register requests use GET and do not set it.
        request.useBody = true;
        request.open("POST", url);
        request.params(params);
        // The reply is parsed as ResponseVO<String> and passed to RequestCallback with the number
        // 5. The "sent" toast has already appeared, whatever the server answers.
        request.parseAs(new CodeTypeToken()).enqueue(new RequestCallback(5));
        AppUtils.reportClickEvent("click_get_code", "获取验证码" + phone, "", "login_page");
    }

    /**
     * 登录
     *
     * @param loginFragment 当前 Fragment 实例
     * @param phone         手机号
     * @param code          验证码
     */
    public static void login(LoginFragment loginFragment, String phone, String code) {

        //创建手机请求对象
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("phone", phone);
        params.put("verifyCode", code);
        // codeType is sent as the string "0", not a number.
        params.put("codeType", "0");
        //创建请求对象
        HttpRequest request = HttpClient.newRequest(loginFragment.getActivity());
        //地址
        String url = String.format("%s/user/login", OssConfig.apiBaseUrl);
        request.open("GET", url);
        request.params(params);
        // The phone and code are kept in LoginResultListener so a later register step can reuse
        // them.
        request.parseAs(new LoginTypeToken()).enqueue(new LoginResultListener(loginFragment, phone, code));
        AppUtils.reportClickEvent("click_login", "点击登陆" + phone, "", "login_page");
    }

    /**
     * 处理登录结果
     *
     * @param loginFragment 当前 Fragment 实例
     * @param phone         手机号
     * @param code          验证码
     * @param data          响应数据
     */
    public static void handleLoginResult(LoginFragment loginFragment, String phone, String code, ResponseVO<CustomerVO> data) {
        // A null response returns silently, with no toast.
        if (null == data) {
            //没有响应数据
            return;
        }
        if (data.isSuccess()) {
            //登录成功
            ToastUtil.show("登陆成功");
            CustomerVO body = data.getData();
            //保存客户信息
            MMKV.defaultMMKV().encode("CUSTOMER", CustomerStore.gson.toJson(body));
            //更新登录状态
            EventBus.getInstance().post(body);
            // Assumes the parent is a LoginDialogFragment. Any other parent makes the cast throw,
            // and a null parent makes dismiss throw.
            LoginDialogFragment dialogFragment = (LoginDialogFragment) loginFragment.getParentFragment();
            dialogFragment.dismiss();
        } else if (data.getCode() == 4063) {
            //调用注册接口
            HashMap<String, Object> params = new HashMap<>();
            // Server code 4063 leads to registration with the same phone and verifyCode.
            params.put("phone", phone);
            params.put("verifyCode", code);
            //创建请求对象
            HttpRequest request = HttpClient.newRequest(loginFragment.getActivity());
            //地址
            String url = String.format("%s/user/register", OssConfig.apiBaseUrl);
            request.open("GET", url);
            request.params(params);
            // The register reply is parsed via RegisterTypeToken and goes to ResultCallback with
            // the number 10.
            request.parseAs(new RegisterTypeToken()).enqueue(new ResultCallback(loginFragment, 10));
        } else {
            // Any other failure code shows the server's own message.
            ToastUtil.show(data.getMsg());
        }
    }

    /**
     * 获取手机号
     *
     * @return 手机号
     */
    public final String getPhone() {
        // Both failure paths show a toast and return null, and callers stop on null.
        if (null == phoneInput.getText()) {
            ToastUtil.show("请输入手机号");
            return null;
        }
        String text = phoneInput.getText().toString();
        // Only the length is checked, not the characters. A 10-character input is rejected, while
        // any text of 11 or more characters is accepted.
        if (TextUtils.isEmpty(text) || text.length() < 11) {
            ToastUtil.show("请输入有效手机号");
            return null;
        }
        return text;
    }
}
