/*
 * Wraps the version dialog layout, exposing its agree and refuse buttons, content and title text,
 * an inner LinearLayout and the root. The inflate overloads inflate dialog_version and pass the
 * root to bind, which looks up five children by id and assigns the root to rootSplashLogin without
 * a lookup. The root must be a LinearLayout and all five ids must be present, or bind throws
 * before any binding is built.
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

public final class DialogVersionBinding implements ViewBinding {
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
   * The root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootSplashLogin;

  @NonNull
  public final TextView title;

  private DialogVersionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton agree,
      @NonNull TextView content, @NonNull LinearLayout ll, @NonNull AppCompatButton refuse,
      @NonNull LinearLayout rootSplashLogin, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.ll = ll;
    this.refuse = refuse;
    this.rootSplashLogin = rootSplashLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind gets the inflated root; the addView below attaches it, and
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agree, content, ll, refuse, then title; id always holds the one being tried, so
    // the first failure is the one named.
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

      // Set from the root with no lookup, so id still names refuse; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootSplashLogin = (LinearLayout) rootView;

      // Looked up after the root assignment, so a missing title is reported only once the four
      // views before it are found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogVersionBinding((LinearLayout) rootView, agree, content, ll, refuse,
          rootSplashLogin, title);
    }
    // The message carries the name of the form package:id/entry for the view that failed, not the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
