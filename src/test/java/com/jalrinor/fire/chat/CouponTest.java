package com.jalrinor.fire.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.customerservice.im.BackendCustomerServiceGateway;
import com.jalrinor.fire.customerservice.im.CouponMessage;
import com.jalrinor.fire.customerservice.im.CouponPayload;
import com.jalrinor.fire.customerservice.im.GatewayResult;
import com.jalrinor.fire.customerservice.im.R;
import com.jalrinor.fire.im.UserConversationActivity;
import com.jalrinor.fire.im.UserRongCloud;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A coupon the agent sends: the card, paying it (no payment app answers: unpaid), paid once a reaction is added. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        UserRongCloud.INSTANCE.logout(app);
    }

    @Test
    public void couponRendersAndPaymentStaysUnpaid() throws Exception {
        Chats.signIn();
        Intent intent = Chats.openChatFromMine();
        String groupId = intent.getStringExtra("targetId");
        BackendCustomerServiceGateway agent = Chats.agentOf(app, groupId);
        GatewayResult<String> created = agent.createCoupon(groupId, 1, "1", "新客专享");
        String orderNumber = ((GatewayResult.Success<String>) created).getValue();
        Message sent = RongCoreClient.getInstance().sendMessageAs(agent.getCurrentSession().getAgentId(),
                Conversation.ConversationType.GROUP, groupId,
                CouponMessage.obtain(new CouponPayload(orderNumber, "开通会员", "新客专享", "1", "10", "18")));

        UserConversationActivity chat = Chats.show(intent);
        Chats.waitFor(() -> Chats.find(chat, "¥ 10") != null);
        assertNotNull(Chats.find(chat, "开通会员"));
        assertNotNull(Chats.find(chat, "原价 ¥18"));
        // the white remark sits on the red envelope
        View remarks = Chats.find(chat, "新客专享");
        assertEquals(R.id.csr_coupon_envelope, ((View) remarks.getParent().getParent()).getId());
        // the buttons show once the coupon is known to be unpaid (no reaction on its message)
        Chats.waitFor(() -> chat.findViewById(R.id.csr_coupon_actions).isShown());

        chat.findViewById(R.id.csr_coupon_wechat).performClick();
        Chats.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Chats.find(chat, "¥ 10");
        assertTrue(chat.findViewById(R.id.csr_coupon_actions).isShown());

        // the pay service marks it paid by a reaction on the message: the card turns grey, without buttons
        assertTrue(RongCoreClient.getInstance().addMessageReaction(sent.getUId(), "paid", agent.getCurrentSession().getAgentId()));
        Chats.waitFor(() -> {
            Chats.find(chat, "¥ 10");
            return !chat.findViewById(R.id.csr_coupon_actions).isShown();
        });
        View root = chat.findViewById(R.id.csr_coupon_root);
        assertEquals(R.drawable.csr_coupon_card_bg_paid, org.robolectric.Shadows.shadowOf(root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void couponOfAnotherUserCannotBePaid() throws Exception {
        Chats.signIn();
        String groupId = Chats.openChatFromMine().getStringExtra("targetId");
        BackendCustomerServiceGateway agent = Chats.agentOf(app, groupId);
        assertEquals("备注请控制在10字内",
                ((GatewayResult.Failure) agent.createCoupon(groupId, 1, "1", "备注超过了十个字的长度啊")).getMessage());
        String orderNumber = ((GatewayResult.Success<String>) agent.createCoupon(groupId, 1, "1", "")).getValue();

        UserRongCloud.INSTANCE.logout(app);
        Chats.signIn();
        Intent other = Chats.openChatFromMine();
        String otherGroup = other.getStringExtra("targetId");
        RongCoreClient.getInstance().sendMessageAs("csr_kefu01", Conversation.ConversationType.GROUP, otherGroup,
                CouponMessage.obtain(new CouponPayload(orderNumber, "开通会员", "", "1", "10", "")));
        UserConversationActivity chat = Chats.show(other);
        Chats.waitFor(() -> chat.findViewById(R.id.csr_coupon_actions).isShown());
        assertEquals("no original price", View.INVISIBLE, chat.findViewById(R.id.csr_coupon_origin).getVisibility());
        chat.findViewById(R.id.csr_coupon_alipay).performClick();
        Chats.waitFor(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
