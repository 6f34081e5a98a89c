package com.jalrinor.fire.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.R;
import com.jalrinor.fire.customerservice.im.BackendCustomerServiceGateway;
import com.jalrinor.fire.customerservice.im.GatewayResult;
import com.jalrinor.fire.im.UserConversationActivity;
import com.jalrinor.fire.ui.activity.MainMineActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;


/** What the chat tests share: a signed-in user, opening the chat from the mine page, the agent, waiting. */
final class Chats {
    static final String[] AGENTS = {"kefu01", "kefu02"};
    static final String AGENT_PASSWORD = "kefu123";
    private static final Random RANDOM = new Random();

    private Chats() {
    }

    /** Signs a new phone in by SMS and stores the session where the app reads it; returns the phone. */
    static String signIn() throws Exception {
        String phone = "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
        TestServer.signIn(phone, "");
        return phone;
    }

    /** Mine page → 找客服: the intent of the chat screen the app opens. */
    static Intent openChatFromMine() {
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        mine.findViewById(R.id.contactus).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(mine).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        return next[0];
    }

    static UserConversationActivity show(Intent intent) {
        UserConversationActivity chat = Robolectric.buildActivity(UserConversationActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return chat;
    }

    /** Signs in the agent the group was assigned to. */
    static BackendCustomerServiceGateway agentOf(Context app, String groupId) {
        for (String account : AGENTS) {
            BackendCustomerServiceGateway gateway = new BackendCustomerServiceGateway(app);
            gateway.login(account, AGENT_PASSWORD);
            GatewayResult<?> list = gateway.getConversationList(Collections.singletonList(groupId));
            if (list instanceof GatewayResult.Success && !((List<?>) ((GatewayResult.Success<?>) list).getValue()).isEmpty()) {
                return gateway;
            }
            gateway.logout();
        }
        throw new AssertionError("no agent has " + groupId);
    }

    /** Idles the main looper (also its delayed tasks, 50 ms at a time) until done. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the screen out (so lists bind their rows) and returns the view showing the text, or null. */
    static View find(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        TestServer.layout(root);
        return withText(root, text);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
