/*
 * Wraps the search_popup_menu layout's three TextViews, tv_china, tv_global and tv_latlng, under a
 * LinearLayout root. inflate builds the tree unattached and adds it to the parent only on request,
 * then calls bind. bind looks up each id in order, and the first absent one stops the lookup and
 * becomes the message of a NullPointerException.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class SearchPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvLatlng;

  /**
   * Private, so bind is the only place instances are created, and only once all three views are
   * found.
   */
  private SearchPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChina,
      @NonNull TextView tvGlobal, @NonNull TextView tvLatlng) {
    this.rootView = rootView;
    this.tvChina = tvChina;
    this.tvGlobal = tvGlobal;
    this.tvLatlng = tvLatlng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.search_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still set to its id, which the code after the block
    // reports.
    missingId: {
      id = R.id.tv_china;
      TextView tvChina = ViewBindings.findChildViewById(rootView, id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tv_global;
      TextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SearchPopupMenuBinding((LinearLayout) rootView, tvChina, tvGlobal, tvLatlng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
