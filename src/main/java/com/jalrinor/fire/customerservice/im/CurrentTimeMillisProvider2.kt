/*
 * A second wall-clock supplier; each call returns the current System.currentTimeMillis.
 */
package com.jalrinor.fire.customerservice.im

internal val secondaryCurrentTimeMillisProvider: () -> Long = { System.currentTimeMillis() }
