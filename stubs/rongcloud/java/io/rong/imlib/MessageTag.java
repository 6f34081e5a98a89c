// Stand-in for RongCloud's IM SDK (IMLib): names a message type (object name) and how it is stored/counted.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    /** Kept in history. */
    int ISPERSISTED = 1;
    /** Kept in history and counted as unread. */
    int ISCOUNTED = 3;
    int STATUS = 16;

    String value();

    int flag() default ISPERSISTED;
}
