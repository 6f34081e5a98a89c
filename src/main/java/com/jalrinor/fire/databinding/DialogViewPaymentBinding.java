/*
 * Wraps the inflated dialog_view_payment layout and exposes its six views as typed final fields,
 * each looked up once when the binding is made. Both inflate overloads build the view tree, add it
 * to a parent only when asked, then hand the root to bind. bind resolves each child by ID in a
 * fixed order and stops at the first one it cannot find. A returned binding therefore never holds
 * a null view, and the mask field and getRoot refer to the same FrameLayout instance.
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

/**
 * A view binding class for the layout file dialog_view_payment.xml.
 */
public final class DialogViewPaymentBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReupload;

  @NonNull
  public final ImageView btnViewClose;

  @NonNull
  public final TextView btnViewConfirm;

  @NonNull
  public final ImageView ivPaymentQr;

  @NonNull
  public final LinearLayout viewDialogContainer;

  @NonNull
  public final FrameLayout viewDialogMask;

  private DialogViewPaymentBinding(@NonNull FrameLayout rootView, @NonNull TextView btnReupload,
      @NonNull ImageView btnViewClose, @NonNull TextView btnViewConfirm,
      @NonNull ImageView ivPaymentQr, @NonNull LinearLayout viewDialogContainer,
      @NonNull FrameLayout viewDialogMask) {
    this.rootView = rootView;
    this.btnReupload = btnReupload;
    this.btnViewClose = btnViewClose;
    this.btnViewConfirm = btnViewConfirm;
    this.ivPaymentQr = ivPaymentQr;
    this.viewDialogContainer = viewDialogContainer;
    this.viewDialogMask = viewDialogMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // separate add keeps the inflated root, not the parent, as the value handed to bind;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_view_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found,
    // and every lookup shares the single throw below the labeled block.
    missingId: {
      id = R.id.btn_reupload;
      TextView btnReupload = ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }

      id = R.id.btn_view_close;
      ImageView btnViewClose = ViewBindings.findChildViewById(rootView, id);
      if (btnViewClose == null) {
        break missingId;
      }

      id = R.id.btn_view_confirm;
      TextView btnViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnViewConfirm == null) {
        break missingId;
      }

      id = R.id.iv_payment_qr;
      ImageView ivPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentQr == null) {
        break missingId;
      }

      id = R.id.view_dialog_container;
      LinearLayout viewDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogContainer == null) {
        break missingId;
      }

      // The root view itself is the mask layer.
      FrameLayout viewDialogMask = (FrameLayout) rootView;

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when every
      // child lookup succeeded.
      return new DialogViewPaymentBinding((FrameLayout) rootView, btnReupload, btnViewClose,
          btnViewConfirm, ivPaymentQr, viewDialogContainer, viewDialogMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
