// Stand-in for RongCloud's IMKit: finds the message a reply quotes, in the in-process store.
package io.rong.imkit.feature.reference;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message;

public class QuoteMessageBatchLoader {
    private static final QuoteMessageBatchLoader INSTANCE = new QuoteMessageBatchLoader();

    public static QuoteMessageBatchLoader getInstance() { return INSTANCE; }

    public enum State { LOADED, NOT_FOUND }

    public static final class Result {
        private final State state;
        private final Message message;

        Result(State state, Message message) {
            this.state = state;
            this.message = message;
        }

        public State getState() { return state; }

        public Message getMessage() { return message; }
    }

    public Result getResult(Message wrapping) {
        String uid = wrapping == null || wrapping.getQuoteInfo() == null ? null : wrapping.getQuoteInfo().getMessageUId();
        Message quoted = RongCoreClient.getInstance().getMessageByUidSync(uid);
        return quoted != null ? new Result(State.LOADED, quoted) : new Result(State.NOT_FOUND, null);
    }
}
