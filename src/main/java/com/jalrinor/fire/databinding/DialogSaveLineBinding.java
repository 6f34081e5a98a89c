/*
 * Wraps the save-line dialog layout, exposing its cancel and save buttons and the text field for
 * the trace name. Both inflate overloads feed bind, which looks up the three children by id in
 * order and builds the binding only when all are found. The layout root must be a LinearLayout.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class DialogSaveLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton mbtnCancel;

  @NonNull
  public final AppCompatButton mbtnSave;

  /**
   * Reading its text is up to the caller; the binding only holds the reference.
   */
  @NonNull
  public final EditText traceName;

  private DialogSaveLineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton mbtnCancel, @NonNull AppCompatButton mbtnSave,
      @NonNull EditText traceName) {
    this.rootView = rootView;
    this.mbtnCancel = mbtnCancel;
    this.mbtnSave = mbtnSave;
    this.traceName = traceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled by addView afterwards, so bind gets the inflated root;
    // a null parent combined with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_save_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveLineBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if trace_name is missing after both buttons were found, the
    // exception names trace_name.
    missingId: {
      id = R.id.mbtn_cancel;
      AppCompatButton mbtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mbtnCancel == null) {
        break missingId;
      }

      id = R.id.mbtn_save;
      AppCompatButton mbtnSave = ViewBindings.findChildViewById(rootView, id);
      if (mbtnSave == null) {
        break missingId;
      }

      id = R.id.trace_name;
      EditText traceName = ViewBindings.findChildViewById(rootView, id);
      if (traceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // three children were found.
      return new DialogSaveLineBinding((LinearLayout) rootView, mbtnCancel, mbtnSave, traceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
