/*
 * Gives typed access to the activity_update layout. bind finds seven required children by id, uses
 * the ConstraintLayout root itself as main, and stores them all in public final fields. Both
 * inflate overloads end in bind, so the missing-view check runs on every construction path. The
 * first absent id becomes the message of a NullPointerException.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as AppCompatButton, so the layout must provide that class or a subclass at
   * R.id.button; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView loginFace;

  /**
   * Points to the same view as rootView, so getRoot() and main can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final GridView phoneGrid;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout wechat;

  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton button, @NonNull ImageView loginFace,
      @NonNull ConstraintLayout main, @NonNull GridView phoneGrid, @NonNull TextView progress,
      @NonNull TextView version, @NonNull LinearLayout wechat) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.loginFace = loginFace;
    this.main = main;
    this.phoneGrid = phoneGrid;
    this.progress = progress;
    this.version = version;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false and added to parent afterwards only when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.login_face;
      ImageView loginFace = ViewBindings.findChildViewById(rootView, id);
      if (loginFace == null) {
        break missingId;
      }

      // main is taken from the root without a lookup, and id is left at login_face. Each lookup
      // after this line sets id before it searches, so the message still names the right view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phoneGrid;
      GridView phoneGrid = ViewBindings.findChildViewById(rootView, id);
      if (phoneGrid == null) {
        break missingId;
      }

      // If back, button, login_face and phoneGrid are found but progress is absent, the exception
      // names progress, and version and wechat are never checked.
      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      return new ActivityUpdateBinding((ConstraintLayout) rootView, back, button, loginFace, main,
          phoneGrid, progress, version, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
