/*
 * Lets an app map a conversation target id to a customer user id.
 */
package io.rong.imkit.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CustomerUserIdProvider {
    @Nullable
    String getCustomerUserId(@NonNull String targetId);
}
