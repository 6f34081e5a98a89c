/*
 * Binds the map_tools_right_bottom_layout tree: a LinearLayout root, also exposed as llMapTools,
 * with location, zoom-in and zoom-out ImageButtons. inflate builds the tree and defers to bind.
 * bind finds the three buttons in that order, then aliases the root and constructs the holder; the
 * first missing button is reported in a NullPointerException.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class MapToolsRightBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  /**
   * Always the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llMapTools;

  private MapToolsRightBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull LinearLayout llMapTools) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.llMapTools = llMapTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolsRightBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolsRightBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the return value as the new root, which bind needs. addView below
    // attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.map_tools_right_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolsRightBottomLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // If btn_zoom_in is absent, btn_zoom_out is never looked up.
    missingId: {
      id = R.id.btn_location;
      ImageButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root cannot be found that way and is
      // cast instead. This runs only after all three buttons are found.
      LinearLayout llMapTools = (LinearLayout) rootView;

      return new MapToolsRightBottomLayoutBinding((LinearLayout) rootView, btnLocation, btnZoomIn,
          btnZoomOut, llMapTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
