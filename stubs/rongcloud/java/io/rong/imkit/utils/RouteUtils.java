// Stand-in for RongCloud's IMKit: which activity shows a conversation, and starting it.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public final class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TITLE = "title";
    public static final String INDEX_MESSAGE_TIME = "indexTime";

    public enum RongActivityType { ConversationActivity }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    private RouteUtils() {}

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        Class<? extends Activity> c = ACTIVITIES.get(type);
        return c != null ? c : RongConversationActivity.class;
    }

    /** The intent that opens a conversation (extras targetId, ConversationType = enum name, plus extras). */
    public static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId,
            Bundle extras) {
        Intent intent = new Intent(context, getActivity(RongActivityType.ConversationActivity));
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type,
            String targetId, Bundle extras) {
        context.startActivity(conversationIntent(context, type, targetId, extras));
    }
}
