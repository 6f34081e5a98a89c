// Stand-in for RongCloud's IM SDK (IMLib): listeners of the core client.
package io.rong.imlib;

import io.rong.imlib.model.MessageReactionEventData;

import java.util.List;

public interface IRongCoreListener {

    interface MessageReactionListener {
        void onMessageReactionChanged(List<MessageReactionEventData> events);
    }

    interface ConversationListener {
        void onConversationSync();

        void onConversationPulled(int errorCode);
    }
}
