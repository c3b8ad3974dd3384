/*
 * Robolectric tests of the login dialog, opened from the home and settings screens against the
 * in-process server. open() clicks the opening button and runs the looper so the dialog fragment
 * is committed, then takes the LoginFragment inside its container. code() polls the server's saved
 * state until it holds a code for the phone. Each phone number ends in four digits taken from
 * System.nanoTime, so each test meets a number that is new or was just registered.
 */
package com.evvator.xxbaby.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvator.xxbaby.Backend;
import com.evvator.xxbaby.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import app.dialog.LoginDialogFragment;
import app.study.CustomerStore;
import app.story.LoginFragment;

/** The login dialog (job 6); the SMS code is read from the server's saved state. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /**
     * The home screen commits the dialog under the tag "", and the settings screen under
     * "LoginDialog".
     */
    static LoginFragment open(FragmentActivity host, View button, String tag) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialogFragment dialog = (LoginDialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        return (LoginFragment) dialog.getChildFragmentManager().findFragmentById(R.id.llContainer);
    }

    static String code(String phone) throws Exception {
        // The state file is read again on every poll, because the server writes the code only
        // after the request reaches it.
        Backend.idleUntil(() -> Backend.state().has("codes") && Backend.state().getAsJsonObject("codes").has(phone));
        return Backend.state().getAsJsonObject("codes").get(phone).getAsString();
    }

    static void click(LoginFragment login, int id) {
        login.getView().findViewById(id).performClick();
    }

    @Test
    public void unknownPhoneIsRegisteredAndHomeAndHistoryShowTheNickname() throws Exception {
        String base = Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = open(main, main.findViewById(R.id.userLayer), "");
        // Closing the dialog must remove its fragment, so the second open works on a new dialog.
        login.getParentFragment().getView().findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(""));
        login = open(main, main.findViewById(R.id.userLayer), "");
        TextView agreement = login.getView().findViewById(R.id.tvAgreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The third clickable span opens the child privacy page, passing its address in the url
        // extra.
        links[2].onClick(agreement);
        assertEquals(base + "/ChildPrivacy.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        main.findViewById(R.id.clStudyCenter).performClick();
        // The history screen is opened before login, so the test also checks that it updates its
        // nickname afterwards.
        HistogramActivity history = Robolectric.buildActivity(HistogramActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // For a non-negative nanoTime, the suffix runs from 1000 to 9999, giving an 11-digit
        // number.
        String phone = "1390000" + (System.nanoTime() % 9000 + 1000);
        login.agreeCheckBox.setChecked(true);
        login.phoneInput.setText(phone);
        click(login, R.id.tvGetCode);
        login.codeInput.setText(code(phone));
        TextView countdown = login.getView().findViewById(R.id.tvGetCode);
        // The countdown starts at 59 s with the button disabled. After 61 s the label is restored
        // and the button is enabled again.
        assertTrue(countdown.getText().toString().startsWith("重新获取（59s）"));
        assertFalse(countdown.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", countdown.getText().toString());
        assertTrue(countdown.isEnabled());
        // The code was entered before the countdown ran out and is still accepted afterwards.
        click(login, R.id.btn_login_commit);
        Backend.idleUntil(CustomerStore::isLoggedIn);

        // substring(7) of an 11-digit phone keeps its last four digits, which follow the nickname
        // prefix.
        String nick = "宝贝" + phone.substring(7);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, CustomerStore.getCustomer().phone);
        assertEquals(nick, main.tvNickName.getText().toString());
        assertEquals(nick, history.tvNickName.getText().toString());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void refusesNoTickBadPhoneEmptyAndWrongCodeThenLogsInKnownPhone() throws Exception {
        String api = Backend.start() + "/app/user/";
        String phone = "1370000" + (System.nanoTime() % 9000 + 1000);
        // The phone is registered over plain HTTP before the UI runs, so the login below meets a
        // known number. readAllBytes waits for the register answer to finish.
        new URL(api + "getCode?phone=" + phone).openStream().close();
        try (InputStream in = new URL(api + "register?phone=" + phone + "&verifyCode=" + code(phone)).openStream()) {
            in.readAllBytes();
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LoginFragment login = open(setting, setting.logoutTextView, "LoginDialog");

        login.phoneInput.setText(phone);
        // Both buttons are checked against each rule, since each must refuse on its own.
        for (int id : new int[] {R.id.tvGetCode, R.id.btn_login_commit}) {
            click(login, id);
            assertEquals("登陆前请勾选同意协议", ShadowToast.getTextOfLatestToast());
        }
        login.agreeCheckBox.setChecked(true);
        // Dropping the first digit leaves 10 digits, which both buttons refuse.
        login.phoneInput.setText(phone.substring(1));
        for (int id : new int[] {R.id.tvGetCode, R.id.btn_login_commit}) {
            click(login, id);
            assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        }
        login.phoneInput.setText(phone);
        // The code used for registering is no longer in the state, and the refused taps sent none.
        assertFalse(Backend.state().getAsJsonObject("codes").has(phone));

        // A well-formed but wrong code gets an error from the server and leaves the user logged
        // out.
        login.codeInput.setText("000000");
        click(login, R.id.btn_login_commit);
        Backend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CustomerStore.isLoggedIn());

        click(login, R.id.tvGetCode);
        login.codeInput.setText(code(phone));
        click(login, R.id.btn_login_commit);
        Backend.idleUntil(CustomerStore::isLoggedIn);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // After login, the settings screen's text switches to logging out.
        assertEquals("退出登陆", setting.logoutTextView.getText().toString());
    }

    @Test
    public void aDialogRestoredAfterARotationHoldsOneLoginPage() throws Exception {
        Backend.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        open(main.get(), main.get().findViewById(R.id.userLayer), "");
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialogFragment dialog = (LoginDialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("");
        // After the activity is recreated, the restored dialog holds exactly one child page and
        // does not stack a second one over it.
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
    }
}
