/*
 * Holds typed references to the views of the activity_add_team layout: a back image, a save
 * button, two EditText inputs and a title bar under a RelativeLayout root. Both inflate overloads
 * inflate that layout and hand the result to bind, which can also be called on a view inflated
 * elsewhere. bind resolves every child before constructing, so an instance only exists when all
 * five fields are non-null.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityAddTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputWgzrr;

  @NonNull
  public final RelativeLayout title;

  private ActivityAddTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnSave, @NonNull EditText inputContent,
      @NonNull EditText inputWgzrr, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.inputContent = inputContent;
    this.inputWgzrr = inputWgzrr;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; the
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_team, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_wgzrr;
      EditText inputWgzrr = ViewBindings.findChildViewById(rootView, id);
      if (inputWgzrr == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout, even
      // when every child was found.
      return new ActivityAddTeamBinding((RelativeLayout) rootView, back, btnSave, inputContent,
          inputWgzrr, title);
    }
    // id keeps the last id tried; for example, a layout with back but no btn_save reports the name
    // of btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
