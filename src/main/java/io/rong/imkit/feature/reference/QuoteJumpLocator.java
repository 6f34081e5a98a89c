package io.rong.imkit.feature.reference;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.QuoteInfo;
import io.rong.message.ReferenceMessage;

/**
 * Pure decision logic for a V2 quote-panel tap. No Android ({@code Context} / {@code RecyclerView})
 * involvement.
 */
public final class QuoteJumpLocator {

    private QuoteJumpLocator() {}

    public enum Action {
        /** The quoted message is currently in-screen: scroll directly to it. */
        SCROLL,

        /** Not in-screen: hand off to the load-around path. */
        LOAD_AROUND,

        /** The quoted message was deleted or recalled. */
        UNAVAILABLE,

        /** No messageUId to jump by. */
        MISSING
    }

    /** Result of {@link #decide}; {@code quotedUId} is the resolved quoted messageUId, or null. */
    public static final class Decision {
        public final Action action;
        public final String quotedUId;

        /** Adapter position when {@link Action#SCROLL}; -1 otherwise. */
        public final int position;

        Decision(Action action, String quotedUId, int position) {
            this.action = action;
            this.quotedUId = quotedUId;
            this.position = position;
        }
    }

    /**
     * Decides how a tap on the quote panel of {@code wrappingMessage} should jump.
     *
     * @param wrappingMessage the message whose quote panel was tapped
     * @param visiblePosition adapter position of the in-screen quoted message, or -1 if not in-screen
     */
    public static Decision decide(Message wrappingMessage, int visiblePosition) {
        // A null message yields MISSING rather than UNAVAILABLE, even though isUnavailable(null)
        // returns true.
        if (wrappingMessage == null) {
            return new Decision(Action.MISSING, null, -1);
        }
        // Unavailability is checked before the uid is resolved, so a deleted or recalled quote
        // yields UNAVAILABLE even when a uid exists. The resolved uid, possibly null, is still
        // reported.
        if (isUnavailable(wrappingMessage)) {
            return new Decision(
                    Action.UNAVAILABLE, resolveQuotedUId(wrappingMessage), -1);
        }
        String quotedUId = resolveQuotedUId(wrappingMessage);
        if (isEmpty(quotedUId)) {
            return new Decision(Action.MISSING, quotedUId, -1);
        }
        // Any negative position, not just -1, means not in-screen and leads to LOAD_AROUND.
        if (visiblePosition >= 0) {
            return new Decision(Action.SCROLL, quotedUId, visiblePosition);
        }
        return new Decision(Action.LOAD_AROUND, quotedUId, -1);
    }

    /**
     * Resolves the quoted message uid: prefers {@link QuoteInfo#getMessageUId()}, falls back to the
     * {@link ReferenceMessage} content.
     */
    public static String resolveQuotedUId(Message wrappingMessage) {
        if (wrappingMessage == null) return null;
        QuoteInfo quoteInfo = wrappingMessage.getQuoteInfo();
        // An empty QuoteInfo uid falls through to the ReferenceMessage uid. This method returns
        // either a non-empty uid or null, never an empty string.
        if (quoteInfo != null && !isEmpty(quoteInfo.getMessageUId())) {
            return quoteInfo.getMessageUId();
        }
        if (wrappingMessage.getContent() instanceof ReferenceMessage) {
            String referMsgUid =
                    ((ReferenceMessage) wrappingMessage.getContent()).getReferMsgUid();
            return isEmpty(referMsgUid) ? null : referMsgUid;
        }
        return null;
    }

    /**
     * True for a null message. Either source marking the quote deleted or recalled is enough, and
     * QuoteInfo is checked first. ReferenceMessage names its deleted state DELETE, not DELETED.
     */
    public static boolean isUnavailable(Message wrappingMessage) {
        if (wrappingMessage == null) return true;
        QuoteInfo quoteInfo = wrappingMessage.getQuoteInfo();
        if (quoteInfo != null) {
            QuoteInfo.QuoteMessageStatus status = quoteInfo.getQuoteMessageStatus();
            if (status == QuoteInfo.QuoteMessageStatus.DELETED
                    || status == QuoteInfo.QuoteMessageStatus.RECALLED) {
                return true;
            }
        }
        if (wrappingMessage.getContent() instanceof ReferenceMessage) {
            ReferenceMessage.ReferenceMessageStatus status =
                    ((ReferenceMessage) wrappingMessage.getContent()).getReferMsgStatus();
            return status == ReferenceMessage.ReferenceMessageStatus.DELETE
                    || status == ReferenceMessage.ReferenceMessageStatus.RECALLED;
        }
        return false;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
