package com.jalrinor.fire.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.customerservice.im.BackendCustomerServiceGateway;
import com.jalrinor.fire.customerservice.im.GatewayResult;
import com.jalrinor.fire.im.UserConversationActivity;
import com.jalrinor.fire.im.UserRongCloud;
import com.jalrinor.fire.vip.Vip;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's chat: opened from the mine page, a message each way, the heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        UserRongCloud.INSTANCE.logout(app);
    }

    @Test
    public void openChatAndExchangeMessage() throws Exception {
        String phone = Chats.signIn();
        String token = com.jalrinor.fire.utils.SPUtils.get(app, "token", "").toString();
        // a paid membership the heartbeat of the chat screen brings into the app
        TestServer.buyMembership(phone, token, 1);

        Intent intent = Chats.openChatFromMine();
        assertEquals(UserConversationActivity.class.getName(), intent.getComponent().getClassName());
        String groupId = intent.getStringExtra("targetId");
        assertEquals("GROUP", intent.getStringExtra("ConversationType"));

        Vip.setUserStatus(0);
        UserConversationActivity chat = Chats.show(intent);
        TextView title = chat.findViewById(io.rong.imkit.R.id.rc_title);
        assertEquals("客服", title.getText().toString());
        Chats.waitFor(Vip::isVip);

        EditText input = chat.findViewById(io.rong.imkit.R.id.rc_edit_text);
        input.setText("会员怎么开通？");
        chat.findViewById(io.rong.imkit.R.id.rc_send_toggle).performClick();
        Chats.waitFor(() -> Chats.find(chat, "会员怎么开通？") != null);

        // the agent assigned to the group sees the user and answers in the same group
        BackendCustomerServiceGateway agent = Chats.agentOf(app, groupId);
        GatewayResult<?> info = agent.getUserInfo(groupId);
        assertTrue(info instanceof GatewayResult.Success);
        String agentId = agent.getCurrentSession().getAgentId();
        RongCoreClient.getInstance().sendMessageAs(agentId, Conversation.ConversationType.GROUP, groupId,
                TextMessage.obtain("在“我的”页面点开通会员即可。"));
        Chats.waitFor(() -> Chats.find(chat, "在“我的”页面点开通会员即可。") != null);
        assertEquals(2, RongCoreClient.getInstance().getHistoryMessagesSync(
                Conversation.ConversationType.GROUP, groupId, -1, 10).size());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void chatNeedsSignIn() {
        Intent next = Chats.openChatFromMine();
        assertNotNull(next);
        assertEquals("com.jalrinor.fire.ui.activity.NewLoginActivity", next.getComponent().getClassName());
    }
}
