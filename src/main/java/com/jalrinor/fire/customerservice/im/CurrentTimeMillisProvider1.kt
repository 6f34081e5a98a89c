/*
 * Supplies wall-clock milliseconds, read again on each call rather than captured once.
 */
package com.jalrinor.fire.customerservice.im

internal val currentTimeMillisProvider: () -> Long = { System.currentTimeMillis() }
