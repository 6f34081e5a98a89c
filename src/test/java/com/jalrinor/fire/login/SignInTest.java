package com.jalrinor.fire.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.jalrinor.fire.TestServer.toast;
import static com.jalrinor.fire.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.dao.LoginDao;
import com.jalrinor.fire.server.FireServer;
import com.jalrinor.fire.ui.activity.LoginActivity;
import com.jalrinor.fire.ui.activity.MainActivity;
import com.jalrinor.fire.ui.activity.MainMapActivity;
import com.jalrinor.fire.ui.activity.NewLoginActivity;
import com.jalrinor.fire.ui.activity.WebViewActivity;
import com.jalrinor.fire.ui.dialog.PrivacyDialog;
import com.jalrinor.fire.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;


/** Start and sign-in: the launcher's routes, SMS sign-in, forest-java login and register, privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private FireServer server;
    private Context app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startRoutesToLoginWithoutSessionAndToMapWithOne() {
        Intent next = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());

        SPUtils.put(app, "token", "t1");
        next = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        assertEquals("phone missing", NewLoginActivity.class.getName(), next.getComponent().getClassName());

        SPUtils.put(app, "phone", "13800000000");
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.jalrinor.fire/conversation")).putExtra("push", "p1");
        Activity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("push"));
        assertEquals(push.getData(), next.getData());
        assertTrue(main.isFinishing());
    }

    @Test
    public void smsSignInStoresSessionAndOpensMap() {
        SPUtils.put(app, "user.agree", true);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        assertNull("agreed before: no privacy dialog", ShadowDialog.getLatestDialog());
        String phone = "13900000001";
        text(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_request_verify_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("no second request while counting down", login.findViewById(R.id.btn_request_verify_code).isEnabled());

        text(login, R.id.et_verify_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SPUtils.get(app, "token", ""));
        assertNull(shadowOf(login).getNextStartedActivity());

        text(login, R.id.et_verify_code, server.lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainMapActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, SPUtils.get(app, "phone", ""));

        // The stored session is the server's: the user check the app makes later accepts it.
        AtomicReference<Message> reply = new AtomicReference<>();
        LoginDao.checkUser(phone, SPUtils.get(app, "token", "").toString(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply.set(Message.obtain(msg));
            }
        });
        waitFor(() -> reply.get() != null);
        assertEquals(1, reply.get().what);
        assertTrue(reply.get().obj.toString().contains("user_info"));
    }

    @Test
    public void passwordLoginOpensMapAndKeepsTheAccount() throws Exception {
        TestServer.post("/forest-java/app/register", "{\"mobile\":\"13700000002\",\"password\":\"pw2\",\"regCode\":\"FIRE-TEAM-02\"}", null);
        SPUtils.put(app, "user.agree", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.et_user_mobile, "13700000002");
        text(login, R.id.et_password, "bad");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        text(login, R.id.et_password, "pw2");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000002", next.getStringExtra("account"));
        assertEquals(2L, SPUtils.get(app, "user.teamId", -1L));
        assertFalse(SPUtils.get(app, "user.token", "").toString().isEmpty());
        assertEquals("not remembered: no password kept", "", SPUtils.get(app, "user.password", ""));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CompoundButton) again.findViewById(R.id.mcb_remember)).setChecked(true);
        text(again, R.id.et_user_mobile, "13700000002");
        text(again, R.id.et_password, "pw2");
        again.findViewById(R.id.bt_login).performClick();
        waitFor(again::isFinishing);
        LoginActivity remembered = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("pw2", ((TextView) remembered.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void registerSwitchesBackToLogin() {
        SPUtils.put(app, "user.agree", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_regCode).getVisibility());
        text(login, R.id.et_user_mobile, "13700000003");
        text(login, R.id.et_password, "pw3");
        text(login, R.id.et_regcode, "NO-SUCH-CODE");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "注册码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_regCode).getVisibility());

        text(login, R.id.et_regcode, "FIRE-TEAM-01");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "注册成功，请重新登录.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.ll_regCode).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldShowsTheCodesMessage() {
        SPUtils.put(app, "user.agree", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.et_user_mobile, "13700000004");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("用户名或密码不能为空", toast());
        login.findViewById(R.id.tv_register).performClick();
        text(login, R.id.et_password, "pw");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("用户名、密码或注册码不能为空", toast());

        NewLoginActivity sms = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        sms.findViewById(R.id.btn_request_verify_code).performClick();
        assertEquals("请输入手机号", toast());
        text(sms, R.id.et_phone, "13900000005");
        sms.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", toast());
        text(sms, R.id.et_verify_code, "123456");
        sms.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并同意《用户服务协议》和《隐私政策》", toast());
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void privacyChoiceIsKept() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);

        // the agreement link opens the page
        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.content)).getText();
        content.getSpans(0, content.length(), ClickableSpan.class)[0].onClick(dialog.findViewById(R.id.content));
        Intent page = shadowOf(first).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.back).getVisibility());

        dialog.findViewById(R.id.agree).performClick();
        assertEquals(true, SPUtils.get(app, "user.agree", false));
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull("agreed once: not asked again", ShadowDialog.getLatestDialog());

        SPUtils.put(app, "user.agree", false);
        NewLoginActivity sms = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse).performClick();
        assertTrue(sms.isFinishing());
        assertEquals(false, SPUtils.get(app, "user.agree", false));
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

}
