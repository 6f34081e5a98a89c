// Stand-in for RongCloud's IM SDK (IMLib): what happened to a message's reactions.
package io.rong.imlib.model;

public enum MessageReactionOperationType { ADDED, REMOVED, CLEARED }
