/*
 * Callback pair that delivers either a typed result or an exception.
 */
package com.jalrinor.fire.listener;

public interface Future<T> {
    void onSuccess(T t);
    void onError(Exception e);
}
