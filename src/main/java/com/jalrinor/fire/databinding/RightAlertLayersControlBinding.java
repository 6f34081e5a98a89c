/*
 * Binds right_alert_layers_control: a RelativeLayout root with three MapsGridView grids, each
 * paired with a TextView title (base, now and poi by id), plus a LinearLayout with id pop_layout.
 * inflate builds the tree, and bind resolves all seven children and stores them in final fields. A
 * missing child stops binding with a NullPointerException carrying its resource name.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.widget.MapsGridView;

public final class RightAlertLayersControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's MapsGridView, so the view at base_layer_gridview must be that class or a
   * subclass; a plain GridView in the layout would fail with ClassCastException during bind.
   */
  @NonNull
  public final MapsGridView baseLayerGridview;

  @NonNull
  public final TextView baseLayerTitle;

  @NonNull
  public final MapsGridView nowLayerGridview;

  @NonNull
  public final TextView nowLayerTitle;

  @NonNull
  public final MapsGridView poiLayerGridview;

  @NonNull
  public final TextView poiLayerTitle;

  @NonNull
  public final LinearLayout popLayout;

  private RightAlertLayersControlBinding(@NonNull RelativeLayout rootView,
      @NonNull MapsGridView baseLayerGridview, @NonNull TextView baseLayerTitle,
      @NonNull MapsGridView nowLayerGridview, @NonNull TextView nowLayerTitle,
      @NonNull MapsGridView poiLayerGridview, @NonNull TextView poiLayerTitle,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.baseLayerGridview = baseLayerGridview;
    this.baseLayerTitle = baseLayerTitle;
    this.nowLayerGridview = nowLayerGridview;
    this.nowLayerTitle = nowLayerTitle;
    this.poiLayerGridview = poiLayerGridview;
    this.poiLayerTitle = poiLayerTitle;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightAlertLayersControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightAlertLayersControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_alert_layers_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightAlertLayersControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in sequence. Each null check jumps out of the block, and the code
    // after it turns the recorded id into the exception message.
    missingId: {
      id = R.id.base_layer_gridview;
      MapsGridView baseLayerGridview = ViewBindings.findChildViewById(rootView, id);
      if (baseLayerGridview == null) {
        break missingId;
      }

      id = R.id.base_layer_title;
      TextView baseLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseLayerTitle == null) {
        break missingId;
      }

      id = R.id.now_layer_gridview;
      MapsGridView nowLayerGridview = ViewBindings.findChildViewById(rootView, id);
      if (nowLayerGridview == null) {
        break missingId;
      }

      id = R.id.now_layer_title;
      TextView nowLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowLayerTitle == null) {
        break missingId;
      }

      id = R.id.poi_layer_gridview;
      MapsGridView poiLayerGridview = ViewBindings.findChildViewById(rootView, id);
      if (poiLayerGridview == null) {
        break missingId;
      }

      id = R.id.poi_layer_title;
      TextView poiLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (poiLayerTitle == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // Grids and titles are passed interleaved as grid, title, grid, title. Three arguments are
      // MapsGridViews and three are TextViews, so this order is all that ties each field to its
      // view.
      return new RightAlertLayersControlBinding((RelativeLayout) rootView, baseLayerGridview,
          baseLayerTitle, nowLayerGridview, nowLayerTitle, poiLayerGridview, poiLayerTitle,
          popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
