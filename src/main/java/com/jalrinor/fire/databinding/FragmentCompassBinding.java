/*
 * Declares the compass screen's binding, with a fragment and a view model as bindable variables
 * and getters that return the last value set. It also offers static factories that inflate or bind
 * R.layout.fragment_compass through the data binding runtime. It declares no view fields, so
 * callers reach the views through the root. The concrete subclass supplies both setters.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.CompassFragment;
import com.jalrinor.fire.ui.fragment.CompassViewModel;

public abstract class FragmentCompassBinding extends ViewDataBinding {
  @Bindable
  protected CompassFragment mCompassFragment;

  @Bindable
  protected CompassViewModel mViewModel;

  /**
   * Passes the local field count straight through; the subclass gives 0, since it observes
   * nothing.
   */
  protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCompassFragment(@Nullable CompassFragment compassFragment);

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassFragment getCompassFragment() {
    return mCompassFragment;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, R.layout.fragment_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, R.layout.fragment_compass, null, false, component);
  }

  public static FragmentCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the compass layout for the cast to hold.
    return (FragmentCompassBinding)bind(component, view, R.layout.fragment_compass);
  }
}
