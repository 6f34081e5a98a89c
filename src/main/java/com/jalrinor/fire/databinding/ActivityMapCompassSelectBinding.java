/*
 * Binds the activity_map_compass_select layout to a title TextView, a GridView and a LinearLayout,
 * under a CoordinatorLayout root. inflate produces that layout and passes its root to bind, which
 * also works on a view inflated elsewhere. bind finds the three children in order and constructs
 * only when all exist; otherwise it throws with the name of the first missing id.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityMapCompassSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView baseLayerTitle;

  @NonNull
  public final GridView compassesGridview;

  @NonNull
  public final LinearLayout popLayout;

  private ActivityMapCompassSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView baseLayerTitle, @NonNull GridView compassesGridview,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.baseLayerTitle = baseLayerTitle;
    this.compassesGridview = compassesGridview;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapCompassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCompassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_map_compass_select, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCompassSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_layer_title;
      TextView baseLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseLayerTitle == null) {
        break missingId;
      }

      id = R.id.compasses_gridview;
      GridView compassesGridview = ViewBindings.findChildViewById(rootView, id);
      if (compassesGridview == null) {
        break missingId;
      }

      // Last of three lookups; for example, a layout with base_layer_title and compasses_gridview
      // but no pop_layout reports pop_layout.
      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new ActivityMapCompassSelectBinding((CoordinatorLayout) rootView, baseLayerTitle,
          compassesGridview, popLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
