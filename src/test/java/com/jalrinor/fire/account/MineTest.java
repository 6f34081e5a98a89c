/*
 * Drives MainMineActivity under Robolectric against the shared TestServer and checks what a
 * signed-in account sees and where each button leads. Each test first signs a distinct phone in
 * through TestServer and then opens the page with open(), so the page reads the session that
 * sign-in left behind. Navigation is checked through the shadow activity's queue of started
 * intents. The logout and cancel tests then ask the server, through checkUserCode, about the old
 * token.
 */
package com.jalrinor.fire.account;

import static com.jalrinor.fire.TestServer.post;
import static com.jalrinor.fire.TestServer.text;
import static com.jalrinor.fire.TestServer.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.ui.activity.MainMineActivity;
import com.jalrinor.fire.ui.activity.NewLoginActivity;
import com.jalrinor.fire.ui.activity.ShareCommissionActivity;
import com.jalrinor.fire.ui.activity.VipActivity;
import com.jalrinor.fire.ui.activity.WebViewActivity;
import com.jalrinor.fire.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.utils.RouteUtils;

/** The mine page (MainMineActivity hosting MineFragment): account state, pages, contact, logout, cancel. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Context app;

    @Before
    public void setUp() {
        // Called for its effect before any sign-in; the returned server is not kept in this class.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    private MainMineActivity open() {
        // setup() runs the activity through create, start and resume, so its views exist and any
        // load begun at creation is already under way when a test reads them.
        return Robolectric.buildActivity(MainMineActivity.class, new Intent(app, MainMineActivity.class)).setup().get();
    }

    @Test
    public void showsMaskedPhoneAndMembershipFromTheServer() throws Exception {
        // The token is kept because buying a membership needs it; the assertion below shows
        // package 3 as a month membership.
        String token = TestServer.signIn("13911110001", "").getString("token");
        TestServer.buyMembership("13911110001", token, 3);
        MainMineActivity mine = open();
        View root = mine.getWindow().getDecorView();
        // The phone is shown in 3-4-4 groups, so 13911110001 becomes 139-1111-0001. It is read at
        // once, while the membership line arrives later from the server and has to be polled.
        assertEquals("139-1111-0001", text(root, R.id.username));
        waitFor(() -> text(root, R.id.viptitle).startsWith("月卡会员 有效期至 "));

        root.findViewById(R.id.tovip).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // only the activity it started itself.
        assertEquals(VipActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.share_commission).performClick();
        assertEquals(ShareCommissionActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.ibtn_close).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void agreementPagesAndContactService() throws Exception {
        TestServer.signIn("13911110002", "");
        MainMineActivity mine = open();
        View root = mine.getWindow().getDecorView();
        root.findViewById(R.id.privacy).performClick();
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://oss.mineapp.example/app/privacy_file/privacy_policy.html", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("show", false));
        root.findViewById(R.id.user).performClick();
        assertEquals("http://oss.mineapp.example/app/privacy_file/user_protocol.html",
                shadowOf(mine).getNextStartedActivity().getStringExtra("url"));

        // also with a password login kept (user.*), the page's buttons stay wired
        SPUtils.put(app, "user.username", "13711110002");
        SPUtils.put(app, "user.token", "t");
        // A new activity is built so that it reads the stored user.* values when it is created.
        mine = open();
        // Copied into a local that is never reassigned so the waitFor lambda can capture it,
        // because mine was assigned twice.
        MainMineActivity shown = mine;
        shown.getWindow().getDecorView().findViewById(R.id.contactus).performClick();
        // The chat route starts asynchronously, so the queue is peeked without consuming until an
        // intent appears, and only then popped.
        waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent chat = shadowOf(shown).getNextStartedActivity();
        assertEquals("客服", chat.getStringExtra(RouteUtils.TITLE));
        assertTrue(chat.getStringExtra(RouteUtils.TARGET_ID).startsWith("group_"));
    }

    @Test
    public void exitSignsOutHereAndOnTheServer() throws Exception {
        String token = TestServer.signIn("13911110003", "").getString("token");
        MainMineActivity mine = open();
        // Logout goes through a confirmation dialog, and the idle() call after the positive click
        // runs the main looper's pending work before the stored token is checked.
        mine.getWindow().getDecorView().findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("", SPUtils.get(app, "token", ""));
        Intent login = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the login screen replaces the whole task rather
        // than stacking on it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(mine.isFinishing());
        // Polls because the server's sign-out can lag the local one; the check must end up
        // answering -8 for the old token.
        waitFor(() -> checkUserCode("13911110003", token) == -8);
    }

    @Test
    public void cancelAccountSendsTheReason() throws Exception {
        String token = TestServer.signIn("13911110004", "").getString("token");
        MainMineActivity mine = open();
        // Cancelling opens an XPopup input dialog, so its views are found through the xpopup
        // library's R ids, not the app's.
        mine.getWindow().getDecorView().findViewById(R.id.cancel).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(com.lxj.xpopup.R.id.et_input)).setText("不再使用");
        popup.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        waitFor(mine::isFinishing);
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // Checked once, without polling, right after the page finishes.
        assertEquals(-8, checkUserCode("13911110004", token));
    }

    private int checkUserCode(String phone, String token) {
        try {
            // The JSON body is built by string concatenation, so phone and token must not contain
            // quotes or backslashes.
            return post("/app/user/check_v12", "{\"phone\":\"" + phone + "\",\"token\":\"" + token + "\"}", null).getIntValue("code");
        } catch (Exception e) {
            // Any failure is rethrown as an unchecked AssertionError, so this can be called inside
            // waitFor lambdas that cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }
}
