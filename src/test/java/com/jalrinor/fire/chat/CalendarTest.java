package com.jalrinor.fire.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.customerservice.im.ChatDateSearch;
import com.jalrinor.fire.customerservice.im.ChatHistoryCalendarActivity;
import com.jalrinor.fire.im.UserConversationActivity;
import com.jalrinor.fire.im.UserRongCloud;

import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/** 历史记录 on the chat title: the month calendar of the conversation; a picked day opens the chat at that day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private Context app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        UserRongCloud.INSTANCE.logout(app);
    }

    @Test
    public void calendarPickOpensThatDay() throws Exception {
        Chats.signIn();
        Intent intent = Chats.openChatFromMine();
        String groupId = intent.getStringExtra("targetId");
        RongCoreClient.getInstance().sendMessageAs("csr_kefu01", Conversation.ConversationType.GROUP, groupId,
                TextMessage.obtain("今天的消息"));
        UserConversationActivity chat = Chats.show(intent);

        TitleBar bar = chat.findViewById(io.rong.imkit.R.id.rc_title_bar);
        ChatDateSearch.INSTANCE.attach(chat, bar, Conversation.ConversationType.GROUP, groupId);
        assertNotNull(Chats.find(chat, "历史记录"));
        chat.findViewById(io.rong.imkit.R.id.rc_title_right).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ChatHistoryCalendarActivity.class.getName(), asked.intent.getComponent().getClassName());

        ChatHistoryCalendarActivity calendar = Robolectric.buildActivity(ChatHistoryCalendarActivity.class, asked.intent).setup().get();
        Calendar today = Calendar.getInstance();
        View todayLabel = Chats.find(calendar, "今日");
        assertNotNull("today is marked", todayLabel);
        ((View) todayLabel.getParent()).performClick();
        assertTrue(calendar.isFinishing());
        Intent picked = shadowOf(calendar).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());

        assertTrue(ChatDateSearch.INSTANCE.onResult(chat, asked.requestCode, Activity.RESULT_OK, picked,
                Conversation.ConversationType.GROUP, groupId, "客服"));
        Intent reopened = shadowOf(chat).getNextStartedActivity();
        Calendar midnight = (Calendar) today.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        assertEquals(midnight.getTimeInMillis(), reopened.getLongExtra("indexTime", 0));
        assertEquals(groupId, reopened.getStringExtra("targetId"));
        UserConversationActivity atDay = Chats.show(reopened);
        assertNotNull(Chats.find(atDay, "今天的消息"));
    }
}
