/*
 * A package-private callback with a single dismissal hook that takes no arguments.
 */
package com.jalrinor.fire.ui.widget;

interface OnDismissListener {
    void onDismiss();
}
