// Stand-in for RongCloud's IM SDK (IMLib): whether a group application was sent or received.
package io.rong.imlib.model;

public enum GroupApplicationDirection { APPLICATION_SENT, APPLICATION_RECEIVED, INVITATION_SENT, INVITATION_RECEIVED }
