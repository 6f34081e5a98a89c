/*
 * Wraps the payment-uploaded dialog layout and exposes its close image, confirm text, content
 * container and mask as typed fields. Callers use one of the inflate overloads or call bind on an
 * existing view; bind looks up three children by id and reuses the root for the mask. Any missing
 * id ends in a NullPointerException naming that id, and a non-FrameLayout root ends in a
 * ClassCastException.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class DialogPaymentUploadedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnUploadedClose;

  @NonNull
  public final TextView btnUploadedConfirm;

  /**
   * 主体内容容器
   */
  @NonNull
  public final LinearLayout uploadedDialogContainer;

  /**
   * Not looked up by id: bind passes the root view here, so this is the same FrameLayout object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout uploadedDialogMask;

  private DialogPaymentUploadedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnUploadedClose, @NonNull TextView btnUploadedConfirm,
      @NonNull LinearLayout uploadedDialogContainer, @NonNull FrameLayout uploadedDialogMask) {
    this.rootView = rootView;
    this.btnUploadedClose = btnUploadedClose;
    this.btnUploadedConfirm = btnUploadedConfirm;
    this.uploadedDialogContainer = uploadedDialogContainer;
    this.uploadedDialogMask = uploadedDialogMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here and done by addView afterwards, so bind always receives the
    // inflated layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_payment_uploaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentUploadedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the first missing child; with
    // btn_uploaded_confirm missing, the close image found before it is discarded and the error
    // names btn_uploaded_confirm.
    missingId: {
      id = R.id.btn_uploaded_close;
      ImageView btnUploadedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadedClose == null) {
        break missingId;
      }

      id = R.id.btn_uploaded_confirm;
      TextView btnUploadedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadedConfirm == null) {
        break missingId;
      }

      id = R.id.uploaded_dialog_container;
      LinearLayout uploadedDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadedDialogContainer == null) {
        break missingId;
      }

      // The root is cast twice, once as the root and once as the mask, so both fields point to one
      // view.
      return new DialogPaymentUploadedBinding((FrameLayout) rootView, btnUploadedClose,
          btnUploadedConfirm, uploadedDialogContainer, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
