/*
 * Declares LogOutEvent as an empty subclass of greenrobot's EventBus, adding nothing of its own.
 */
package com.jalrinor.fire.events;

import org.greenrobot.eventbus.EventBus;

public class LogOutEvent extends EventBus {

}
