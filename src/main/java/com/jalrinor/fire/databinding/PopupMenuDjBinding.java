/*
 * Binds popup_menu_dj, a LinearLayout holding views with ids h_dgx, h_dm and h_sx, each wrapped by
 * its own nested binding class in that order. The three nested bindings and the root are kept in
 * final fields. inflate builds the tree and delegates to bind, so both entry points apply the same
 * checks.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class PopupMenuDjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIconDgxBinding hDgx;

  @NonNull
  public final HIconDmBinding hDm;

  @NonNull
  public final HIconSxBinding hSx;

  private PopupMenuDjBinding(@NonNull LinearLayout rootView, @NonNull HIconDgxBinding hDgx,
      @NonNull HIconDmBinding hDm, @NonNull HIconSxBinding hSx) {
    this.rootView = rootView;
    this.hDgx = hDgx;
    this.hDm = hDm;
    this.hSx = hSx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view joins the hierarchy only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.popup_menu_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuDjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check order h_dgx, h_dm, h_sx decides what gets reported. If both h_dm and h_sx are
    // absent, only h_dm is named, since the block exits at the first null.
    missingId: {
      id = R.id.h_dgx;
      View hDgx = ViewBindings.findChildViewById(rootView, id);
      if (hDgx == null) {
        break missingId;
      }
      HIconDgxBinding binding_hDgx = HIconDgxBinding.bind(hDgx);

      id = R.id.h_dm;
      View hDm = ViewBindings.findChildViewById(rootView, id);
      if (hDm == null) {
        break missingId;
      }
      HIconDmBinding binding_hDm = HIconDmBinding.bind(hDm);

      id = R.id.h_sx;
      View hSx = ViewBindings.findChildViewById(rootView, id);
      if (hSx == null) {
        break missingId;
      }
      HIconSxBinding binding_hSx = HIconSxBinding.bind(hSx);

      return new PopupMenuDjBinding((LinearLayout) rootView, binding_hDgx, binding_hDm, binding_hSx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
