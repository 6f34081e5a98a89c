/*
 * Callback deciding per message whether the other-agent bubble background applies.
 */
package io.rong.imkit.config;

import androidx.annotation.NonNull;

import io.rong.imlib.model.Message;

public interface MessageBubbleStyleProvider {
    boolean useOtherAgentBackground(@NonNull Message message);
}
