/*
 * Tests VipActivity's purchase, code-redemption and agreement flows and the Vip.checkVip gate
 * against the TestServer, with no payment ever completing. open() builds the page through a
 * controller kept in a field, so a test can later pause and resume it, and it waits until three
 * packages have loaded. The test object is also an EventBus subscriber: onEvent records each
 * message code into events, but only while redeemingACode has it registered.
 */
package com.jalrinor.fire.account;

import static android.os.Looper.getMainLooper;
import static com.jalrinor.fire.TestServer.layout;
import static com.jalrinor.fire.TestServer.waitFor;
import static com.jalrinor.fire.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.events.EventMessage;
import com.jalrinor.fire.ui.activity.VipActivity;
import com.jalrinor.fire.ui.activity.WebViewActivity;
import com.jalrinor.fire.vip.Vip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Membership: packages, order and payment (never completed here), code redemption, agreement, the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private Context app;
    /**
     * JUnit creates a new test object for each test, so this list starts empty in every test.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getCode());
    }

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Set by open() and used later by a test to pause and resume the same activity.
     */
    private ActivityController<VipActivity> controller;

    private VipActivity open() {
        controller = Robolectric.buildActivity(VipActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.vip_list);
        // The package list is filled from the server after setup, so open() returns only once it
        // holds three items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return controller.get();
    }

    @Test
    public void packagesAndPaymentsEndUnpaid() throws Exception {
        TestServer.signIn("13944440001", "");
        VipActivity vip = open();
        View root = vip.getWindow().getDecorView();
        RecyclerView list = vip.findViewById(R.id.vip_list);
        // The list is laid out so its rows exist as children; the click on index 1 then picks the
        // second package.
        layout(list);
        assertTrue(withText(list, "年卡会员") != null);
        list.getChildAt(1).performClick();

        // Alipay answers without paying: the page asks, and "支付完成" grants nothing
        root.findViewById(R.id.vipZfb).performClick();
        // The check mark beside a payment method shows which one is selected.
        assertEquals(View.VISIBLE, root.findViewById(R.id.checkZfb).getVisibility());
        withText(root, "立即开通").performClick();
        // The confirmation dialog appears only after the order is created, so the latest dialog's
        // window is polled for the question text.
        waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否支付完成？") != null);
        android.app.AlertDialog asked = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        asked.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(asked.isShowing());
        // Confirming only closes the dialog; the page stays open and the account is still not a
        // member.
        assertFalse(vip.isFinishing());
        assertFalse(Vip.isVip());

        // WeChat: the order is handed to the SDK; coming back closes the page, still no membership
        root.findViewById(R.id.vipWechat).performClick();
        withText(root, "立即开通").performClick();
        // The latest dialog here is the loading one shown while the order is fetched; pausing and
        // resuming only once it hides imitates leaving for the payment SDK and returning.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        shadowOf(getMainLooper()).idle();
        controller.pause().resume();
        assertTrue(vip.isFinishing());
        assertFalse(Vip.isVip());
    }

    @Test
    public void redeemingACode() throws Exception {
        TestServer.signIn("13944440002", "");
        // Registered only in this test and unregistered in finally, so a failed assertion does not
        // leave the object subscribed to the default bus.
        EventBus.getDefault().register(this);
        try {
            VipActivity vip = open();
            withText(vip.getWindow().getDecorView(), "兑换码").performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            View confirm = withText(popup.getWindow().getDecorView(), "确定");
            // Confirming with an empty input is refused with a toast, and the popup stays open.
            confirm.performClick();
            waitFor(() -> "兑换码无效或已使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertTrue("the popup stays for another try", popup.isShowing());

            // input() searches the popup's views for its text field, and the same confirm view is
            // clicked again.
            input(popup.getWindow().getDecorView()).setText("FIRE-YEAR-0001");
            confirm.performClick();
            waitFor(vip::isFinishing);
            assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
            // Exactly one event is posted on success, with code 459.
            assertEquals(List.of(459), events);
            waitFor(Vip::isVip);
            assertTrue(Vip.getVipTime().startsWith("年卡会员 有效期至 "));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void agreementPageAndVipGate() throws Exception {
        TestServer.signIn("13944440003", "");
        VipActivity vip = open();
        withText(vip.getWindow().getDecorView(), "会员服务协议").performClick();
        android.content.Intent page = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://oss.app-host.example/app/privacy_file/membership_service_agreement.html", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("show", false));

        assertFalse(Vip.checkVip(vip));
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.dialog_vip).performClick();
        assertFalse(gate.isShowing());
        assertEquals(VipActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        // After setUserStatus(1) the gate passes; reset() clears the recorded dialog, so a null
        // latest dialog shows that no new gate was opened.
        Vip.setUserStatus(1);
        ShadowDialog.reset();
        assertTrue(Vip.checkVip(vip));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Searches the tree depth-first in child order and returns the first EditText, or null when
     * there is none.
     */
    private static TextView input(View root) {
        if (root instanceof android.widget.EditText) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = input(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
