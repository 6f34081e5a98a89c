// Stand-in for RongCloud's IM SDK (IMLib): kind of a group application.
package io.rong.imlib.model;

public enum GroupApplicationType { APPLICATION, INVITATION }
