package com.jalrinor.fire.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.im.UserConversationActivity;
import com.jalrinor.fire.im.UserRongCloud;
import com.jalrinor.fire.ui.activity.MainMineActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The red dot of 联系客服 on the mine page: unread agent messages of the user's own group, read, logout. */
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {
    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        UserRongCloud.INSTANCE.logout(app);
    }

    @Test
    public void unreadBadgeCounts() throws Exception {
        Chats.signIn();
        Intent chatIntent = Chats.openChatFromMine();
        String groupId = chatIntent.getStringExtra("targetId");
        RongCoreClient im = RongCoreClient.getInstance();
        for (String text : new String[]{"您好", "在吗？", "优惠还有一天结束"}) {
            im.sendMessageAs("csr_kefu01", Conversation.ConversationType.GROUP, groupId, TextMessage.obtain(text));
        }
        im.sendMessageAs("csr_kefu01", Conversation.ConversationType.GROUP, "group_of_someone_else", TextMessage.obtain("别人的"));

        ActivityController<MainMineActivity> mine = Robolectric.buildActivity(MainMineActivity.class).setup();
        TextView badge = mine.get().findViewById(R.id.contactus_unread);
        Chats.waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText()));

        for (int i = 0; i < 97; i++) {
            im.sendMessageAs("csr_kefu01", Conversation.ConversationType.GROUP, groupId, TextMessage.obtain("#" + i));
        }
        Chats.waitFor(() -> "99+".contentEquals(badge.getText()));

        // reading the chat clears it once the mine page is back
        mine.pause().stop();
        Robolectric.buildActivity(UserConversationActivity.class, chatIntent).setup().pause().stop().destroy();
        mine.restart().resume();
        Chats.waitFor(() -> badge.getVisibility() == View.GONE);

        im.sendMessageAs("csr_kefu01", Conversation.ConversationType.GROUP, groupId, TextMessage.obtain("还有问题吗？"));
        Chats.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        mine.get().findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Chats.waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT,
                RongIM.getInstance().getCurrentConnectionStatus());
    }
}
