/*
 * Binding for the measure area layout that exposes four child views and two bindable variables: a
 * MeasureAreaViewModel and a MeasureAreaFragment. The setters for those variables are abstract and
 * left to a concrete subclass, while the getters read the protected fields directly. The inflate
 * and bind overloads without a component fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which use R.layout.fragment_measure_area.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.MeasureAreaFragment;
import com.jalrinor.fire.ui.fragment.MeasureAreaViewModel;

public abstract class FragmentMeasureAreaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat addPoiResultPanel;

  @NonNull
  public final TextView addPoiXy;

  @NonNull
  public final TextView addPoiXy2;

  @NonNull
  public final RelativeLayout msrResultPanel;

  /**
   * getViewModel returns this field as it stands, and it stays null unless something assigns it.
   */
  @Bindable
  protected MeasureAreaViewModel mViewModel;

  /**
   * Read back unchanged by getMeasureDistFragment, and it stays null unless something assigns it.
   */
  @Bindable
  protected MeasureAreaFragment mMeasureDistFragment;

  /**
   * The root and the field count go to ViewDataBinding; the four views are stored as given,
   * without null checks.
   */
  protected FragmentMeasureAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat addPoiResultPanel, TextView addPoiXy, TextView addPoiXy2,
      RelativeLayout msrResultPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPoiResultPanel = addPoiResultPanel;
    this.addPoiXy = addPoiXy;
    this.addPoiXy2 = addPoiXy2;
    this.msrResultPanel = msrResultPanel;
  }

  public abstract void setViewModel(@Nullable MeasureAreaViewModel viewModel);

  @Nullable
  public MeasureAreaViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMeasureDistFragment(@Nullable MeasureAreaFragment measureDistFragment);

  @Nullable
  public MeasureAreaFragment getMeasureDistFragment() {
    return mMeasureDistFragment;
  }

  @NonNull
  public static FragmentMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the measure area layout and passes root and attachToRoot to the
    // inflater.
    return ViewDataBinding.<FragmentMeasureAreaBinding>inflateInternal(inflater, R.layout.fragment_measure_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is left unattached.
    return ViewDataBinding.<FragmentMeasureAreaBinding>inflateInternal(inflater, R.layout.fragment_measure_area, null, false, component);
  }

  @NonNull
  public static FragmentMeasureAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind is declared to return a plain ViewDataBinding.
    return (FragmentMeasureAreaBinding)bind(component, view, R.layout.fragment_measure_area);
  }
}
