/*
 * Binds the popup_menu_cl layout, whose LinearLayout root holds two views with ids h_jl and h_mj.
 * bind finds each of them and at once hands it to the matching nested binding class's bind. The
 * resulting object therefore exposes those nested bindings rather than raw views.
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

public final class PopupMenuClBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIconJlBinding hJl;

  @NonNull
  public final HIconMjBinding hMj;

  private PopupMenuClBinding(@NonNull LinearLayout rootView, @NonNull HIconJlBinding hJl,
      @NonNull HIconMjBinding hMj) {
    this.rootView = rootView;
    this.hJl = hJl;
    this.hMj = hMj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuClBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.h_jl;
      View hJl = ViewBindings.findChildViewById(rootView, id);
      if (hJl == null) {
        break missingId;
      }
      // The nested bind runs before h_mj is looked up, so anything it throws surfaces ahead of a
      // missing h_mj.
      HIconJlBinding binding_hJl = HIconJlBinding.bind(hJl);

      id = R.id.h_mj;
      View hMj = ViewBindings.findChildViewById(rootView, id);
      if (hMj == null) {
        break missingId;
      }
      HIconMjBinding binding_hMj = HIconMjBinding.bind(hMj);

      return new PopupMenuClBinding((LinearLayout) rootView, binding_hJl, binding_hMj);
    }
    // Converts the numeric id of the first absent view into its resource name, in the
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
