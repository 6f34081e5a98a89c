/*
 * Receives the user's agree or refuse choice from the permission dialog.
 */
package com.jalrinor.fire.ui.dialog;

public interface PermissonCallback {
    void onAgree();

    void onRefuse();
}
