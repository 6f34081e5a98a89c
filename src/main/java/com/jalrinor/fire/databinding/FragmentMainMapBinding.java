/*
 * Declares the typed view references for the main map layout and its two bindable variables, a
 * MainMapViewModel and an AddLineFragment, and leaves the variable setters abstract for a concrete
 * subclass. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.fragment_main_map. The overloads that take no component fill in DataBindingUtil's
 * default one. The three tool bars are held as their own nested binding objects, so their children
 * are reached through those objects rather than directly.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mapbox.maps.MapView;
import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.AddLineFragment;
import com.jalrinor.fire.ui.fragment.MainMapViewModel;

public abstract class FragmentMainMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flRightSelectPanel;

  @NonNull
  public final AppCompatImageView ivIcCrosshair;

  @NonNull
  public final FrameLayout llAddPoiPanel;

  @NonNull
  public final LinearLayoutCompat llTerrianSeekbar;

  /**
   * Unlike the plain view fields, this field and the two below wrap included layouts in their own
   * binding classes.
   */
  @NonNull
  public final MapToolsLeftLayoutBinding mapToolsLeftLayout;

  @NonNull
  public final MapToolsRightBottomLayoutBinding mapToolsRightBottomLayout;

  @NonNull
  public final MapToolsLayoutBinding mapToolsTopLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView recTraceEnd;

  @NonNull
  public final LinearLayout recTracePanel;

  @NonNull
  public final AppCompatSeekBar sbTerrian;

  @NonNull
  public final TextView traceInfo;

  @NonNull
  public final MaterialTextView tvExaggeration;

  /**
   * Marked bindable so layout expressions can refer to it; only the subclass setter assigns it.
   */
  @Bindable
  protected AddLineFragment mAddLineFragment;

  @Bindable
  protected MainMapViewModel mViewModel;

  /**
   * Protected so that only a subclass constructs it; _localFieldCount tells the base class how
   * many observable fields to track for change listeners.
   */
  protected FragmentMainMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flRightSelectPanel, AppCompatImageView ivIcCrosshair,
      FrameLayout llAddPoiPanel, LinearLayoutCompat llTerrianSeekbar,
      MapToolsLeftLayoutBinding mapToolsLeftLayout,
      MapToolsRightBottomLayoutBinding mapToolsRightBottomLayout,
      MapToolsLayoutBinding mapToolsTopLayout, MapView mapView, TextView recTraceEnd,
      LinearLayout recTracePanel, AppCompatSeekBar sbTerrian, TextView traceInfo,
      MaterialTextView tvExaggeration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRightSelectPanel = flRightSelectPanel;
    this.ivIcCrosshair = ivIcCrosshair;
    this.llAddPoiPanel = llAddPoiPanel;
    this.llTerrianSeekbar = llTerrianSeekbar;
    this.mapToolsLeftLayout = mapToolsLeftLayout;
    this.mapToolsRightBottomLayout = mapToolsRightBottomLayout;
    this.mapToolsTopLayout = mapToolsTopLayout;
    this.mapView = mapView;
    this.recTraceEnd = recTraceEnd;
    this.recTracePanel = recTracePanel;
    this.sbTerrian = sbTerrian;
    this.traceInfo = traceInfo;
    this.tvExaggeration = tvExaggeration;
  }

  /**
   * Left abstract; getAddLineFragment returns whatever the subclass implementation stored in
   * mAddLineFragment.
   */
  public abstract void setAddLineFragment(@Nullable AddLineFragment addLineFragment);

  @Nullable
  public AddLineFragment getAddLineFragment() {
    return mAddLineFragment;
  }

  public abstract void setViewModel(@Nullable MainMapViewModel viewModel);

  @Nullable
  public MainMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_main_map and builds the binding for it; the cast narrows
    // the result to this type, and the component is passed through untyped.
    return (FragmentMainMapBinding)ViewDataBinding.<FragmentMainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // root view itself.
    return (FragmentMainMapBinding)ViewDataBinding.<FragmentMainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, null, false, component);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMainMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from fragment_main_map instead of
    // inflating a new one.
    return (FragmentMainMapBinding)bind(component, view, R.layout.fragment_main_map);
  }
}
