/*
 * Wraps the privacy dialog layout, giving typed access to its agree and refuse buttons, content
 * text, an inner LinearLayout and the root. The inflate overloads inflate dialog_privacy and hand
 * the view to bind, which finds four children by id and reuses the root for rootSplashLogin. The
 * root must be a LinearLayout and all four ids must be present; otherwise bind throws before any
 * binding exists.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatButton refuse;

  /**
   * Holds the root view itself, not a separate child, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout rootSplashLogin;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton agree,
      @NonNull TextView content, @NonNull LinearLayout ll, @NonNull AppCompatButton refuse,
      @NonNull LinearLayout rootSplashLogin) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.ll = ll;
    this.refuse = refuse;
    this.rootSplashLogin = rootSplashLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, since attach is always false here; the
    // optional addView then attaches the root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree, content, ll, refuse; whichever fails first is the id named
    // in the exception.
    missingId: {
      id = R.id.agree;
      AppCompatButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.refuse;
      AppCompatButton refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // Assigned without a lookup, so id is untouched and a ClassCastException here means the root
      // is not a LinearLayout.
      LinearLayout rootSplashLogin = (LinearLayout) rootView;

      return new DialogPrivacyBinding((LinearLayout) rootView, agree, content, ll, refuse,
          rootSplashLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
