/*
 * Declares the place panel's close button and its two bindable variables, leaving the setters to
 * FragmentSearchResultBindingImpl. Every inflate and bind overload funnels into ViewDataBinding
 * with R.layout.fragment_search_result. There the implementation is created and fills mbtnCancel
 * from its slot array. Overloads without a component use DataBindingUtil's default one.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.SearchResultFragment;
import com.jalrinor.fire.ui.fragment.SearchResultViewModel;

/**
 * Base binding for R.layout.fragment_search_result, the panel of one picked place. Only the close
 * button is reachable as a field; the place name is bound by the subclass.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mbtnCancel;

  /**
   * The subclass's setter stores this, and getSearchResultFragment returns it as is; it is null
   * until set.
   */
  @Bindable
  protected SearchResultFragment mSearchResultFragment;

  /**
   * Set by setViewModel; the subclass reads its placeLiveData on each binding pass.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, one here.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mbtnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbtnCancel = mbtnCancel;
  }

  public abstract void setSearchResultFragment(@Nullable SearchResultFragment searchResultFragment);

  @Nullable
  public SearchResultFragment getSearchResultFragment() {
    return mSearchResultFragment;
  }

  /**
   * Abstract because the implementation also marks its dirty bits and schedules a rebind on each
   * call.
   */
  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the component is handed to the
    // binding that gets created.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params until it is added.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_search_result layout.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
