/*
 * Binds right_alert_add_layer, a RelativeLayout root containing five TextViews and a LinearLayout
 * with id pop_layout. inflate builds the tree from the layout resource, and bind collects the six
 * children by id in a fixed order into final public fields. Callers can then reach them without
 * their own lookups. A missing child aborts binding with a NullPointerException naming its
 * resource, and no partly filled binding is ever returned.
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

public final class RightAlertAddLayerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amapAddLayerAddPoi;

  @NonNull
  public final TextView amapAddLayerAddPoiMapselect;

  @NonNull
  public final TextView amapAddLayerAddTraceDraw;

  @NonNull
  public final TextView amapAddLayerAddTraceFile;

  @NonNull
  public final TextView poiLayerTitle;

  @NonNull
  public final LinearLayout popLayout;

  private RightAlertAddLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amapAddLayerAddPoi, @NonNull TextView amapAddLayerAddPoiMapselect,
      @NonNull TextView amapAddLayerAddTraceDraw, @NonNull TextView amapAddLayerAddTraceFile,
      @NonNull TextView poiLayerTitle, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.amapAddLayerAddPoi = amapAddLayerAddPoi;
    this.amapAddLayerAddPoiMapselect = amapAddLayerAddPoiMapselect;
    this.amapAddLayerAddTraceDraw = amapAddLayerAddTraceDraw;
    this.amapAddLayerAddTraceFile = amapAddLayerAddTraceFile;
    this.poiLayerTitle = poiLayerTitle;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightAlertAddLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightAlertAddLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the container.
    View root = inflater.inflate(R.layout.right_alert_add_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightAlertAddLayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups share the single id variable, which after a break holds the failing id. For
    // example, if amap_add_layer_add_trace_file is absent, id equals
    // R.id.amap_add_layer_add_trace_file and the three views already found are discarded.
    missingId: {
      id = R.id.amap_add_layer_add_poi;
      TextView amapAddLayerAddPoi = ViewBindings.findChildViewById(rootView, id);
      if (amapAddLayerAddPoi == null) {
        break missingId;
      }

      id = R.id.amap_add_layer_add_poi_mapselect;
      TextView amapAddLayerAddPoiMapselect = ViewBindings.findChildViewById(rootView, id);
      if (amapAddLayerAddPoiMapselect == null) {
        break missingId;
      }

      id = R.id.amap_add_layer_add_trace_draw;
      TextView amapAddLayerAddTraceDraw = ViewBindings.findChildViewById(rootView, id);
      if (amapAddLayerAddTraceDraw == null) {
        break missingId;
      }

      id = R.id.amap_add_layer_add_trace_file;
      TextView amapAddLayerAddTraceFile = ViewBindings.findChildViewById(rootView, id);
      if (amapAddLayerAddTraceFile == null) {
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

      // Five of these arguments are TextViews, so swapping any two would still compile. Only this
      // argument order ties each field to the view found for its id.
      return new RightAlertAddLayerBinding((RelativeLayout) rootView, amapAddLayerAddPoi,
          amapAddLayerAddPoiMapselect, amapAddLayerAddTraceDraw, amapAddLayerAddTraceFile,
          poiLayerTitle, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
