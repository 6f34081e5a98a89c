/*
 * Wraps the payment-upload dialog layout, exposing its close image, confirm text, preview image,
 * upload area, content container, hint row and the root used as the mask. The inflate overloads
 * feed bind, which finds six children by id, assigns the root to uploadDialogMask without a
 * lookup, and only then calls the private constructor. A missing id throws a NullPointerException
 * naming that id; a root that is not a FrameLayout throws a ClassCastException.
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

public final class DialogUploadPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnUploadClose;

  @NonNull
  public final TextView btnUploadConfirm;

  /**
   * Only the reference is held here; the binding never loads anything into it.
   */
  @NonNull
  public final ImageView ivUploadPreview;

  @NonNull
  public final FrameLayout uploadArea;

  /**
   * 主体内容容器
   */
  @NonNull
  public final LinearLayout uploadDialogContainer;

  /**
   * Filled with the root view itself in bind, so this and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout uploadDialogMask;

  /**
   * Looked up last, after the mask assignment, so it is the final check before construction.
   */
  @NonNull
  public final LinearLayout uploadHint;

  private DialogUploadPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnUploadClose, @NonNull TextView btnUploadConfirm,
      @NonNull ImageView ivUploadPreview, @NonNull FrameLayout uploadArea,
      @NonNull LinearLayout uploadDialogContainer, @NonNull FrameLayout uploadDialogMask,
      @NonNull LinearLayout uploadHint) {
    this.rootView = rootView;
    this.btnUploadClose = btnUploadClose;
    this.btnUploadConfirm = btnUploadConfirm;
    this.ivUploadPreview = ivUploadPreview;
    this.uploadArea = uploadArea;
    this.uploadDialogContainer = uploadDialogContainer;
    this.uploadDialogMask = uploadDialogMask;
    this.uploadHint = uploadHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false and redone by addView, so bind gets the inflated root rather than
    // the parent; a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so the exception names the first absent child; with upload_area
    // missing, the three views found before it are discarded and upload_area is reported.
    missingId: {
      id = R.id.btn_upload_close;
      ImageView btnUploadClose = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadClose == null) {
        break missingId;
      }

      id = R.id.btn_upload_confirm;
      TextView btnUploadConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadConfirm == null) {
        break missingId;
      }

      id = R.id.iv_upload_preview;
      ImageView ivUploadPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPreview == null) {
        break missingId;
      }

      id = R.id.upload_area;
      FrameLayout uploadArea = ViewBindings.findChildViewById(rootView, id);
      if (uploadArea == null) {
        break missingId;
      }

      id = R.id.upload_dialog_container;
      LinearLayout uploadDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDialogContainer == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, leaving id on upload_dialog_container; a
      // non-FrameLayout root throws ClassCastException here.
      FrameLayout uploadDialogMask = (FrameLayout) rootView;

      id = R.id.upload_hint;
      LinearLayout uploadHint = ViewBindings.findChildViewById(rootView, id);
      if (uploadHint == null) {
        break missingId;
      }

      return new DialogUploadPaymentBinding((FrameLayout) rootView, btnUploadClose, btnUploadConfirm,
          ivUploadPreview, uploadArea, uploadDialogContainer, uploadDialogMask, uploadHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
