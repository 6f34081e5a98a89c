/*
 * Wraps the user input dialog layout, giving typed access to its text field, cancel and confirm
 * buttons, content text and title. The inflate overloads inflate dialog_user and pass the root to
 * bind, which looks up five children by id in order and constructs the binding only when all are
 * found. The root must be a LinearLayout, or the final cast throws.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class DialogUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Despite the tv prefix this is an AppCompatButton, and bind looks it up with that type, as it
   * does for tvConfirm.
   */
  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull AppCompatButton tvCancel, @NonNull AppCompatButton tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs only on request, so bind gets the
    // layout's own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the five lookups, so a break leaves it on the first missing view;
    // e.g. with tv_content absent, et_input and both buttons are found but the error names
    // tv_content.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise a ClassCastException follows even though all
      // five children were found.
      return new DialogUserBinding((LinearLayout) rootView, etInput, tvCancel, tvConfirm, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
