/*
 * Collects the views of the map screen layout into typed final fields so callers reach each child
 * without repeated lookups. The inflate overloads inflate R.layout.fragment_map unattached,
 * optionally add the root to the parent, then hand the root to bind. bind resolves every child by
 * ID in a fixed order and passes them all to the private constructor. If any ID is absent, it
 * stops at the first missing one and throws a NullPointerException naming that resource. The root
 * must be a RelativeLayout, since bind casts it, and getRoot returns that same instance.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.jalrinor.fire.R;

/**
 * Instances exist only through bind, so a caller holding one can rely on every public view field
 * being non-null and a descendant of the root.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete type; it is set from the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addKmlClear;

  @NonNull
  public final LinearLayout addKmlResultPanel;

  @NonNull
  public final TextView addKmlSave;

  @NonNull
  public final LinearLayout addNavi;

  @NonNull
  public final LinearLayout addPoiResultPanel;

  @NonNull
  public final TextView addPoiXy;

  @NonNull
  public final TextView addPoiXyAdd;

  @NonNull
  public final TextView addPoiXyEnd;

  @NonNull
  public final Button btAddLayers;

  @NonNull
  public final Button btLayers;

  @NonNull
  public final Button btNag;

  @NonNull
  public final Button btNewTrace;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btTeam;

  @NonNull
  public final Button btTools;

  @NonNull
  public final ImageButton btnLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final TextView histTraceCreateTime;

  @NonNull
  public final TextView histTraceDuration;

  @NonNull
  public final TextView histTraceLength;

  @NonNull
  public final TextView histTraceRemarker;

  @NonNull
  public final SearchView homeSerachview;

  @NonNull
  public final ImageView imgCloseTrace;

  @NonNull
  public final LinearLayout llDestinationPanel;

  @NonNull
  public final LinearLayout llGpsStatus;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final FrameLayout llShowHistTrace;

  @NonNull
  public final LinearLayout mapToolBar;

  /**
   * The map surface is looked up like any other child, so a layout without it fails in bind before
   * any map code can run.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView msrDistVal;

  @NonNull
  public final TextView msrEnd;

  @NonNull
  public final LinearLayout msrResultPanel;

  @NonNull
  public final TextView recTraceEnd;

  @NonNull
  public final LinearLayout recTracePanel;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView traceInfo;

  @NonNull
  public final TextView tvGpsNum;

  @NonNull
  public final TextView tvGpsV;

  @NonNull
  public final TextView tvGpsXy;

  @NonNull
  public final Button tvSetDestination;

  @NonNull
  public final Button tvSetDestinationEnd;

  /**
   * Private so that bind is the only entry point; bind calls this only after all lookups have
   * returned non-null views.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView addKmlClear,
      @NonNull LinearLayout addKmlResultPanel, @NonNull TextView addKmlSave,
      @NonNull LinearLayout addNavi, @NonNull LinearLayout addPoiResultPanel,
      @NonNull TextView addPoiXy, @NonNull TextView addPoiXyAdd, @NonNull TextView addPoiXyEnd,
      @NonNull Button btAddLayers, @NonNull Button btLayers, @NonNull Button btNag,
      @NonNull Button btNewTrace, @NonNull Button btSearch, @NonNull Button btTeam,
      @NonNull Button btTools, @NonNull ImageButton btnLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull TextView histTraceCreateTime,
      @NonNull TextView histTraceDuration, @NonNull TextView histTraceLength,
      @NonNull TextView histTraceRemarker, @NonNull SearchView homeSerachview,
      @NonNull ImageView imgCloseTrace, @NonNull LinearLayout llDestinationPanel,
      @NonNull LinearLayout llGpsStatus, @NonNull LinearLayout llLocation,
      @NonNull FrameLayout llShowHistTrace, @NonNull LinearLayout mapToolBar,
      @NonNull MapView mapView, @NonNull TextView msrDistVal, @NonNull TextView msrEnd,
      @NonNull LinearLayout msrResultPanel, @NonNull TextView recTraceEnd,
      @NonNull LinearLayout recTracePanel, @NonNull LinearLayout searchBar,
      @NonNull TextView traceInfo, @NonNull TextView tvGpsNum, @NonNull TextView tvGpsV,
      @NonNull TextView tvGpsXy, @NonNull Button tvSetDestination,
      @NonNull Button tvSetDestinationEnd) {
    // Each field is final and assigned exactly once here, so the view references never change for
    // the life of the binding.
    this.rootView = rootView;
    this.addKmlClear = addKmlClear;
    this.addKmlResultPanel = addKmlResultPanel;
    this.addKmlSave = addKmlSave;
    this.addNavi = addNavi;
    this.addPoiResultPanel = addPoiResultPanel;
    this.addPoiXy = addPoiXy;
    this.addPoiXyAdd = addPoiXyAdd;
    this.addPoiXyEnd = addPoiXyEnd;
    this.btAddLayers = btAddLayers;
    this.btLayers = btLayers;
    this.btNag = btNag;
    this.btNewTrace = btNewTrace;
    this.btSearch = btSearch;
    this.btTeam = btTeam;
    this.btTools = btTools;
    this.btnLocation = btnLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.histTraceCreateTime = histTraceCreateTime;
    this.histTraceDuration = histTraceDuration;
    this.histTraceLength = histTraceLength;
    this.histTraceRemarker = histTraceRemarker;
    this.homeSerachview = homeSerachview;
    this.imgCloseTrace = imgCloseTrace;
    this.llDestinationPanel = llDestinationPanel;
    this.llGpsStatus = llGpsStatus;
    this.llLocation = llLocation;
    this.llShowHistTrace = llShowHistTrace;
    this.mapToolBar = mapToolBar;
    this.mapView = mapView;
    this.msrDistVal = msrDistVal;
    this.msrEnd = msrEnd;
    this.msrResultPanel = msrResultPanel;
    this.recTraceEnd = recTraceEnd;
    this.recTracePanel = recTracePanel;
    this.searchBar = searchBar;
    this.traceInfo = traceInfo;
    this.tvGpsNum = tvGpsNum;
    this.tvGpsV = tvGpsV;
    this.tvGpsXy = tvGpsXy;
    this.tvSetDestination = tvSetDestination;
    this.tvSetDestinationEnd = tvSetDestinationEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, the one every child lookup searched under.
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the layout root when attaching; bind needs the layout root, so any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The root is already in the parent at this point when attaching was requested, so bind sees
    // the same view either way.
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // still holding the ID that failed. For example, if R.id.btNag is absent, the lookups before
    // it succeed, id becomes R.id.btNag, and the message names that resource. Only the first
    // missing view in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.add_kml_clear;
      // findChildViewById searches only beneath rootView. A view found under this ID but of
      // another class fails with a ClassCastException on assignment, not with the missing-view
      // exception.
      TextView addKmlClear = ViewBindings.findChildViewById(rootView, id);
      if (addKmlClear == null) {
        break missingId;
      }

      id = R.id.add_kml_result_panel;
      LinearLayout addKmlResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (addKmlResultPanel == null) {
        break missingId;
      }

      id = R.id.add_kml_save;
      TextView addKmlSave = ViewBindings.findChildViewById(rootView, id);
      if (addKmlSave == null) {
        break missingId;
      }

      id = R.id.add_navi;
      LinearLayout addNavi = ViewBindings.findChildViewById(rootView, id);
      if (addNavi == null) {
        break missingId;
      }

      id = R.id.add_poi_result_panel;
      LinearLayout addPoiResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (addPoiResultPanel == null) {
        break missingId;
      }

      id = R.id.add_poi_xy;
      TextView addPoiXy = ViewBindings.findChildViewById(rootView, id);
      if (addPoiXy == null) {
        break missingId;
      }

      id = R.id.add_poi_xy_add;
      TextView addPoiXyAdd = ViewBindings.findChildViewById(rootView, id);
      if (addPoiXyAdd == null) {
        break missingId;
      }

      id = R.id.add_poi_xy_end;
      TextView addPoiXyEnd = ViewBindings.findChildViewById(rootView, id);
      if (addPoiXyEnd == null) {
        break missingId;
      }

      id = R.id.btAddLayers;
      Button btAddLayers = ViewBindings.findChildViewById(rootView, id);
      if (btAddLayers == null) {
        break missingId;
      }

      id = R.id.btLayers;
      Button btLayers = ViewBindings.findChildViewById(rootView, id);
      if (btLayers == null) {
        break missingId;
      }

      id = R.id.btNag;
      Button btNag = ViewBindings.findChildViewById(rootView, id);
      if (btNag == null) {
        break missingId;
      }

      id = R.id.btNewTrace;
      Button btNewTrace = ViewBindings.findChildViewById(rootView, id);
      if (btNewTrace == null) {
        break missingId;
      }

      id = R.id.btSearch;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.btTeam;
      Button btTeam = ViewBindings.findChildViewById(rootView, id);
      if (btTeam == null) {
        break missingId;
      }

      id = R.id.btTools;
      Button btTools = ViewBindings.findChildViewById(rootView, id);
      if (btTools == null) {
        break missingId;
      }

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

      id = R.id.hist_trace_create_time;
      TextView histTraceCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (histTraceCreateTime == null) {
        break missingId;
      }

      id = R.id.hist_trace_duration;
      TextView histTraceDuration = ViewBindings.findChildViewById(rootView, id);
      if (histTraceDuration == null) {
        break missingId;
      }

      id = R.id.hist_trace_length;
      TextView histTraceLength = ViewBindings.findChildViewById(rootView, id);
      if (histTraceLength == null) {
        break missingId;
      }

      id = R.id.hist_trace_remarker;
      TextView histTraceRemarker = ViewBindings.findChildViewById(rootView, id);
      if (histTraceRemarker == null) {
        break missingId;
      }

      id = R.id.home_serachview;
      SearchView homeSerachview = ViewBindings.findChildViewById(rootView, id);
      if (homeSerachview == null) {
        break missingId;
      }

      id = R.id.img_close_trace;
      ImageView imgCloseTrace = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTrace == null) {
        break missingId;
      }

      id = R.id.ll_destination_panel;
      LinearLayout llDestinationPanel = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationPanel == null) {
        break missingId;
      }

      id = R.id.ll_gps_status;
      LinearLayout llGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (llGpsStatus == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_show_hist_trace;
      FrameLayout llShowHistTrace = ViewBindings.findChildViewById(rootView, id);
      if (llShowHistTrace == null) {
        break missingId;
      }

      id = R.id.map_tool_bar;
      LinearLayout mapToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      // MapView comes from the Mapbox SDK; the lookup and null check work the same as for the
      // platform widgets.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.msr_dist_val;
      TextView msrDistVal = ViewBindings.findChildViewById(rootView, id);
      if (msrDistVal == null) {
        break missingId;
      }

      id = R.id.msr_end;
      TextView msrEnd = ViewBindings.findChildViewById(rootView, id);
      if (msrEnd == null) {
        break missingId;
      }

      id = R.id.msr_result_panel;
      LinearLayout msrResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (msrResultPanel == null) {
        break missingId;
      }

      id = R.id.rec_trace_end;
      TextView recTraceEnd = ViewBindings.findChildViewById(rootView, id);
      if (recTraceEnd == null) {
        break missingId;
      }

      id = R.id.rec_trace_panel;
      LinearLayout recTracePanel = ViewBindings.findChildViewById(rootView, id);
      if (recTracePanel == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.trace_info;
      TextView traceInfo = ViewBindings.findChildViewById(rootView, id);
      if (traceInfo == null) {
        break missingId;
      }

      id = R.id.tv_gps_num;
      TextView tvGpsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsNum == null) {
        break missingId;
      }

      id = R.id.tv_gps_v;
      TextView tvGpsV = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsV == null) {
        break missingId;
      }

      id = R.id.tv_gps_xy;
      TextView tvGpsXy = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsXy == null) {
        break missingId;
      }

      id = R.id.tv_set_destination;
      Button tvSetDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDestination == null) {
        break missingId;
      }

      id = R.id.tv_set_destination_end;
      Button tvSetDestinationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDestinationEnd == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws a ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new FragmentMapBinding((RelativeLayout) rootView, addKmlClear, addKmlResultPanel,
          addKmlSave, addNavi, addPoiResultPanel, addPoiXy, addPoiXyAdd, addPoiXyEnd, btAddLayers,
          btLayers, btNag, btNewTrace, btSearch, btTeam, btTools, btnLocation, btnZoomIn,
          btnZoomOut, histTraceCreateTime, histTraceDuration, histTraceLength, histTraceRemarker,
          homeSerachview, imgCloseTrace, llDestinationPanel, llGpsStatus, llLocation,
          llShowHistTrace, mapToolBar, mapView, msrDistVal, msrEnd, msrResultPanel, recTraceEnd,
          recTracePanel, searchBar, traceInfo, tvGpsNum, tvGpsV, tvGpsXy, tvSetDestination,
          tvSetDestinationEnd);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
