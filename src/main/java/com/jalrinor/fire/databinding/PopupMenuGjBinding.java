/*
 * Binds popup_menu_gj: a LinearLayout root whose children h_ai, h_dx and h_lj are each wrapped in
 * a nested binding, plus h_dialog, kept as a plain LinearLayout. bind resolves the four ids in the
 * order h_ai, h_dialog, h_dx, h_lj. It builds the binding only when all four are found, and
 * otherwise throws naming the first absent one.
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

public final class PopupMenuGjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIconAiBinding hAi;

  @NonNull
  public final LinearLayout hDialog;

  @NonNull
  public final HIconDxBinding hDx;

  /**
   * Holds the binding for the view with id h_lj, which is built by HIconLdBinding.bind.
   */
  @NonNull
  public final HIconLdBinding hLj;

  private PopupMenuGjBinding(@NonNull LinearLayout rootView, @NonNull HIconAiBinding hAi,
      @NonNull LinearLayout hDialog, @NonNull HIconDxBinding hDx, @NonNull HIconLdBinding hLj) {
    this.rootView = rootView;
    this.hAi = hAi;
    this.hDialog = hDialog;
    this.hDx = hDx;
    this.hLj = hLj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuGjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuGjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuGjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.h_ai;
      View hAi = ViewBindings.findChildViewById(rootView, id);
      if (hAi == null) {
        break missingId;
      }
      HIconAiBinding binding_hAi = HIconAiBinding.bind(hAi);

      id = R.id.h_dialog;
      // h_dialog is stored as the found LinearLayout itself rather than wrapped in a nested
      // binding. The generic lookup takes its type from this assignment target, so a view of
      // another class at this id fails with ClassCastException.
      LinearLayout hDialog = ViewBindings.findChildViewById(rootView, id);
      if (hDialog == null) {
        break missingId;
      }

      id = R.id.h_dx;
      View hDx = ViewBindings.findChildViewById(rootView, id);
      if (hDx == null) {
        break missingId;
      }
      HIconDxBinding binding_hDx = HIconDxBinding.bind(hDx);

      id = R.id.h_lj;
      View hLj = ViewBindings.findChildViewById(rootView, id);
      if (hLj == null) {
        break missingId;
      }
      HIconLdBinding binding_hLj = HIconLdBinding.bind(hLj);

      return new PopupMenuGjBinding((LinearLayout) rootView, binding_hAi, hDialog, binding_hDx,
          binding_hLj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
