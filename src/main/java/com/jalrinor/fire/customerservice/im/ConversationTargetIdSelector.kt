/*
 * Maps a conversation summary to its targetId, typed as CharSequence for joinToString.
 */
package com.jalrinor.fire.customerservice.im

internal val conversationIdSelector: (ConversationSummary) -> CharSequence = { it.targetId }
