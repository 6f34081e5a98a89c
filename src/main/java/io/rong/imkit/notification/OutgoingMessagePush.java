/*
 * Fills in the push settings of a group message before it is sent. apply skips anything that is
 * not a group message with content, then reuses or creates the MessagePushConfig and sets its
 * title and content. It then gives the config's AndroidConfig a notification id from a
 * process-wide counter and stores the config back on the message. contentOf supplies the content:
 * the typed text of text and reference messages, otherwise the caller's summary, with
 * FALLBACK_CONTENT standing in for any empty result.
 */
package io.rong.imkit.notification;

import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.concurrent.atomic.AtomicInteger;

/** Sets push title, push content and an Android notification id on outgoing group messages. */
public final class OutgoingMessagePush {

    public static final String FALLBACK_CONTENT = "[消息]";

    private static final AtomicInteger NOTIFICATION_SEQ = new AtomicInteger();

    private OutgoingMessagePush() {}

    public static void apply(
            Message message, String pushTitle, String formattedSummary) {
        if (message == null
                || message.getConversationType() != Conversation.ConversationType.GROUP
                || message.getContent() == null) {
            return;
        }

        MessagePushConfig config = message.getMessagePushConfig();
        if (config == null) {
            config = new MessagePushConfig();
        }

        // An empty title leaves any existing title in place, while the push content is always
        // overwritten.
        if (!isEmpty(pushTitle)) {
            config.setPushTitle(pushTitle);
        }
        config.setPushContent(
                contentOf(message.getContent(), formattedSummary));

        assignNotificationId(config);
        // Stored back so that a config created above is attached to the message.
        message.setMessagePushConfig(config);
    }

    private static void assignNotificationId(MessagePushConfig config) {
        AndroidConfig android = config.getAndroidConfig();
        if (android == null) {
            android = new AndroidConfig();
            config.setAndroidConfig(android);
        }
        // An id already present is kept, so the counter advances only for configs that have none.
        if (!isEmpty(android.getNotificationId())) {
            return;
        }
        // Masking drops the sign bit once the counter wraps: Integer.MIN_VALUE masks to 0, which
        // is then turned into 1, so ids stay positive.
        int id = NOTIFICATION_SEQ.incrementAndGet() & 0x7fffffff;
        android.setNotificationId(Integer.toString(id == 0 ? 1 : id));
    }

    /**
     * Uses the exact text of text and reference messages; other content falls back to the
     * formatted summary.
     */
    static String contentOf(MessageContent content, String formattedSummary) {
        if (content instanceof TextMessage) {
            return textOrFallback(((TextMessage) content).getContent());
        }
        if (content instanceof ReferenceMessage) {
            return textOrFallback(((ReferenceMessage) content).getEditSendText());
        }
        return textOrFallback(formattedSummary);
    }

    private static String textOrFallback(String value) {
        return isEmpty(value) ? FALLBACK_CONTENT : value;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
