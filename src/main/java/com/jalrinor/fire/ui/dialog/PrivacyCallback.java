/*
 * Callback with a single agree action for a privacy prompt.
 */
package com.jalrinor.fire.ui.dialog;

public interface PrivacyCallback {
    void onAgree();
}
