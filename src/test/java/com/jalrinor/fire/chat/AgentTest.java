/*
 * Calls BackendCustomerServiceGateway directly, without any screen, against the TestServer. Every
 * gateway call returns a GatewayResult, and the value and failure helpers assert which variant
 * came back before unwrapping the value or the message. The first test follows an agent account
 * through login, heartbeat, quick-reply editing, prefetch into QuickReplyStore and session
 * restore. The second uses the Chats helpers to sign a user in and open a chat, then works on that
 * conversation as its agent.
 */
package com.jalrinor.fire.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.customerservice.im.AgentSession;
import com.jalrinor.fire.customerservice.im.BackendCustomerServiceGateway;
import com.jalrinor.fire.customerservice.im.ConversationSummary;
import com.jalrinor.fire.customerservice.im.CouponCatalog;
import com.jalrinor.fire.customerservice.im.CsrListAvatar;
import com.jalrinor.fire.customerservice.im.GatewayResult;
import com.jalrinor.fire.customerservice.im.QuickReplyAnswer;
import com.jalrinor.fire.customerservice.im.QuickReplyCategory;
import com.jalrinor.fire.customerservice.im.QuickReplyPrefetcher;
import com.jalrinor.fire.customerservice.im.QuickReplyStore;
import com.jalrinor.fire.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The agent side's public calls against the replacement server: sign-in, quick replies, the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(GatewayResult<?> result) {
        assertTrue(String.valueOf(result), result instanceof GatewayResult.Success);
        return ((GatewayResult.Success<T>) result).getValue();
    }

    /**
     * Asserts Failure in the same way and returns its message for comparison with the expected
     * text.
     */
    private static String failure(GatewayResult<?> result) {
        assertTrue(String.valueOf(result), result instanceof GatewayResult.Failure);
        return ((GatewayResult.Failure) result).getMessage();
    }

    /**
     * Flattens every category's answer texts in order, so a test can check whether an answer
     * exists without knowing its category.
     */
    private static List<String> texts(List<QuickReplyCategory> categories) {
        List<String> out = new java.util.ArrayList<>();
        for (QuickReplyCategory c : categories) for (QuickReplyAnswer a : c.getAnswers()) out.add(a.getText());
        return out;
    }

    @Test
    public void agentLoginAndQuickReplies() {
        BackendCustomerServiceGateway gateway = new BackendCustomerServiceGateway(app);
        // A wrong password is refused and leaves the gateway without a valid session.
        assertEquals("账号或密码错误", failure(gateway.login("kefu02", "wrong")));
        assertFalse(gateway.isSessionValid());

        AgentSession session = value(gateway.login("kefu02", Chats.AGENT_PASSWORD));
        assertEquals("csr_kefu02", session.getAgentId());
        // The RongCloud connect token begins with the agent id, before its first colon.
        assertEquals("csr_kefu02", gateway.rongCloudConnectToken().split(":")[0]);
        value(gateway.heartbeat());
        assertEquals("客服小周", gateway.csrName("csr_kefu02"));

        List<QuickReplyCategory> replies = value(gateway.getQuickReplies());
        assertTrue(texts(replies).contains("您好，请问有什么可以帮您？"));
        // The reply is stored trimmed, so the lookup below matches it without the surrounding
        // spaces; only the first category is searched for the new answer.
        replies = value(gateway.createQuickReply("  稍等，马上为您查询。 "));
        String id = null;
        for (QuickReplyAnswer a : replies.get(0).getAnswers()) if (a.getText().equals("稍等，马上为您查询。")) id = a.getId();
        replies = value(gateway.editQuickReplyAnswer(id, "稍等，正在为您查询。"));
        assertTrue(texts(replies).contains("稍等，正在为您查询。"));
        // An unknown answer id and a blank reply are each refused with their own message.
        assertEquals("答案无效", failure(gateway.editQuickReplyAnswer("abc", "x")));
        assertEquals("请输入回复内容", failure(gateway.createQuickReply("  ")));

        // prefetched into the local store after the RongCloud connection
        QuickReplyPrefetcher.INSTANCE.reset();
        QuickReplyPrefetcher.INSTANCE.preload(app, gateway);
        Chats.waitFor(() -> texts(new QuickReplyStore(app).load()).contains("稍等，正在为您查询。"));

        // Deleting returns the remaining list, which no longer holds the edited answer.
        replies = value(gateway.deleteQuickReplyAnswer(id));
        assertFalse(texts(replies).contains("稍等，正在为您查询。"));

        // the stored session comes back in a new gateway; after logout it does not
        BackendCustomerServiceGateway again = new BackendCustomerServiceGateway(app);
        // A new gateway on the same context restores the stored session, and after its logout a
        // further gateway restores none.
        assertEquals("kefu02", again.restoreSession().getAccount());
        again.logout();
        assertNull(new BackendCustomerServiceGateway(app).restoreSession());
        // the first gateway's heartbeat learns it is signed out and tells its listeners
        String[] reason = new String[1];
        // The listener writes into a one-element array because a lambda cannot assign a local
        // variable.
        gateway.addListener(r -> reason[0] = r);
        assertEquals("客服登录已失效，请重新登录", failure(gateway.heartbeat()));
        assertEquals("客服登录已失效，请重新登录", reason[0]);
        assertFalse(gateway.isSessionValid());
    }

    @Test
    public void agentConversations() throws Exception {
        String phone = Chats.signIn();
        String groupId = Chats.openChatFromMine().getStringExtra("targetId");
        BackendCustomerServiceGateway agent = Chats.agentOf(app, groupId);

        List<ConversationSummary> found = value(agent.searchByPhone(phone));
        // Searching by phone also assigns the found conversation, so assignedTargetIds then holds
        // exactly this group.
        assertEquals(Collections.singleton(groupId), agent.assignedTargetIds());
        ConversationSummary row = found.get(0);
        // For an 11-digit phone the mask keeps the first 3 and last 4 digits, so 13800001234
        // becomes 138****1234.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertEquals(masked, row.getProfile().getPhone());
        // With empty arguments the list title is the masked phone followed by -0.
        assertEquals(masked + "-0", row.listTitle("", ""));
        // a month member shows as 月 in the list: the server numbers its packages as the app reads them
        TestServer.buyMembership(phone, SPUtils.get(app, "token", "").toString(), 3);
        // The explicit type witness is needed because T cannot be inferred when .get(0) is called
        // on the result.
        ConversationSummary member = AgentTest.<List<ConversationSummary>>value(agent.searchByPhone(phone)).get(0);
        assertEquals("月", CsrListAvatar.INSTANCE.resolve(member.getUserStatus(), member.getMpId(),
                member.getProfile().getMembershipType()).getGlyph());
        // A blank search returns no rows but does not drop the existing assignment.
        List<ConversationSummary> cleared = value(agent.searchByPhone(" "));
        assertTrue(cleared.isEmpty());
        assertTrue(agent.assignedTargetIds().contains(groupId));

        value(agent.hideConversation(groupId));
        // A hidden conversation stays out of the list even when its id is passed; after unhiding
        // it returns with an empty id list.
        List<ConversationSummary> visible = value(agent.getConversationList(Collections.singletonList(groupId)));
        assertTrue(visible.isEmpty());
        assertEquals(groupId, agent.hiddenConversations().get(0).getTargetId());
        value(agent.unhideConversation(groupId));
        visible = value(agent.getConversationList(Collections.<String>emptyList()));
        assertEquals(groupId, visible.get(0).getTargetId());

        value(agent.editRemarks(groupId, "想要年卡"));
        assertEquals("想要年卡", agent.getCachedConversation(groupId).getRemarks());
        // The reminder needs a real message time: the current time is accepted and 0 is refused.
        assertEquals("短信已发送", value(agent.sendSmsRemind(groupId, System.currentTimeMillis())));
        assertEquals("消息时间无效", failure(agent.sendSmsRemind(groupId, 0)));
        // A group not assigned to this agent is refused for both remarks and opening.
        assertEquals("该会话已不再由当前客服负责", failure(agent.editRemarks("group_nobody", "x")));
        assertEquals("该会话已不再由当前客服负责", failure(agent.openConversation("group_nobody")));
        // A coupon with user type 0 is refused, while the catalog offers exactly three prices.
        assertEquals("请选择收款用户类型", failure(agent.createCoupon(groupId, 0, "1", "")));
        CouponCatalog catalog = value(agent.getCouponCatalog());
        assertEquals(3, catalog.getPrices().size());
    }
}
