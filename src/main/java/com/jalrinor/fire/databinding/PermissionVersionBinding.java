/*
 * Binds the permission_version layout: a LinearLayout root, also exposed as rootSplashLogin, with
 * title and content TextViews, agree and refuse AppCompatButtons, and a LinearLayout field named
 * ll. inflate creates the tree and calls bind. bind resolves the children in alphabetical field
 * order, taking the root alias in its slot between refuse and title, and throws naming the first
 * missing child.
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

public final class PermissionVersionBinding implements ViewBinding {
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
   * Same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootSplashLogin;

  @NonNull
  public final TextView title;

  private PermissionVersionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agree, @NonNull TextView content, @NonNull LinearLayout ll,
      @NonNull AppCompatButton refuse, @NonNull LinearLayout rootSplashLogin,
      @NonNull TextView title) {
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
  public static PermissionVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root, not the parent. addView handles
    // attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.permission_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionVersionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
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

      // The root is cast here, in its alphabetical slot, because findChildViewById searches only
      // descendants. The title lookup that follows can still fail and discard this alias.
      LinearLayout rootSplashLogin = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if agree, content, ll, refuse and title were all found.
      return new PermissionVersionBinding((LinearLayout) rootView, agree, content, ll, refuse,
          rootSplashLogin, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
