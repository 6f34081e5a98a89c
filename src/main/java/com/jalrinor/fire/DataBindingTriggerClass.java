package com.jalrinor.fire;

/**
 * Has no members. The suppressions only silence unused-type and access warnings on it.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DataBindingTriggerClass {
}
