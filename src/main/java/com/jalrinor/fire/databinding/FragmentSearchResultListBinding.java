/*
 * Inflates or binds fragment_search_result_list and carries two bindable variables, a fragment and
 * a view model, which a generated subclass stores through the abstract setters. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The shorter overloads fill in DataBindingUtil's default binding component. Callers
 * set the variables after creating the binding, and the getters return whatever was last stored,
 * which is null before any setter runs.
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
import com.jalrinor.fire.ui.fragment.SearchResultListFragment;
import com.jalrinor.fire.ui.fragment.SearchResultListViewModel;

/**
 * Base binding for R.layout.fragment_search_result_list. The layout has no view with an id, so
 * the binding holds only its two variables.
 */
public abstract class FragmentSearchResultListBinding extends ViewDataBinding {
  @Bindable
  protected SearchResultListFragment mSearchResultListFragment;

  @Bindable
  protected SearchResultListViewModel mViewModel;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the Impl passes 0 and ignores every
   * field change in onFieldChange.
   */
  protected FragmentSearchResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSearchResultListFragment(
      @Nullable SearchResultListFragment searchResultListFragment);

  @Nullable
  public SearchResultListFragment getSearchResultListFragment() {
    return mSearchResultListFragment;
  }

  public abstract void setViewModel(@Nullable SearchResultListViewModel viewModel);

  @Nullable
  public SearchResultListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, passing root and
    // attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_search_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it to a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_search_result_list, null, false, component);
  }

  public static FragmentSearchResultListBinding bind(@NonNull View view) {
    // The default component is used here; the two-argument form below accepts null for component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic binding that ViewDataBinding.bind returns for this layout id to
    // this class.
    return (FragmentSearchResultListBinding)bind(component, view, R.layout.fragment_search_result_list);
  }
}
