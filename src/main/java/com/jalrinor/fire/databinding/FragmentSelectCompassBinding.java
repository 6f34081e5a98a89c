/*
 * Inflates or binds fragment_select_compass and exposes its AppCompatButton and GridView as final
 * fields. It also holds two bindable variables, a fragment and a view model. A generated subclass
 * resolves the two views from its bindings array, passes them to this constructor, and stores the
 * variables through the abstract setters. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * non-deprecated ones supply DataBindingUtil's default component.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.SelectCompassFragment;
import com.jalrinor.fire.ui.fragment.SelectCompassViewModel;

/**
 * Base binding for R.layout.fragment_select_compass: the compass grid and its OK button.
 */
public abstract class FragmentSelectCompassBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found under the btn_ok id.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final GridView compassesGridview;

  /**
   * Null until setSelectCompassFragment runs; getSelectCompassFragment returns it unchanged.
   */
  @Bindable
  protected SelectCompassFragment mSelectCompassFragment;

  @Bindable
  protected SelectCompassViewModel mViewModel;

  /**
   * The subclass must pass the button before the grid to match this parameter order, even though
   * its bindings array stores the grid in the lower slot.
   */
  protected FragmentSelectCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, GridView compassesGridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.compassesGridview = compassesGridview;
  }

  public abstract void setSelectCompassFragment(
      @Nullable SelectCompassFragment selectCompassFragment);

  @Nullable
  public SelectCompassFragment getSelectCompassFragment() {
    return mSelectCompassFragment;
  }

  public abstract void setViewModel(@Nullable SelectCompassViewModel viewModel);

  @Nullable
  public SelectCompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through to
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCompassBinding>inflateInternal(inflater, R.layout.fragment_select_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the returned root is detached.
    return ViewDataBinding.<FragmentSelectCompassBinding>inflateInternal(inflater, R.layout.fragment_select_compass, null, false, component);
  }

  public static FragmentSelectCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCompassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component may be null. The cast narrows the generic binding that ViewDataBinding.bind
    // returns for this layout id.
    return (FragmentSelectCompassBinding)bind(component, view, R.layout.fragment_select_compass);
  }
}
