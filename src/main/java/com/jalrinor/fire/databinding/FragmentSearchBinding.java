/*
 * Declares the search screen's typed views and its two bindable variables, leaving the setters to
 * FragmentSearchBindingImpl. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_search. DataBindingUtil builds the implementation
 * from that layout id, and the implementation passes each view from its slot array to the
 * constructor here. Overloads without a component use DataBindingUtil's default one.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.SearchFragment;
import com.jalrinor.fire.ui.fragment.SearchViewModel;

/**
 * Base binding for R.layout.fragment_search: the search box, the kind switches, the history list
 * and the result list. The subclass shows the result list while the view model's resultVisible
 * is true.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ListView historyListView;

  @NonNull
  public final LinearLayout llSearchKind;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvVr;

  /**
   * The subclass's setter stores this, and getSearchFragment returns it as is; it is null until a
   * setter runs.
   */
  @Bindable
  protected SearchFragment mSearchFragment;

  /**
   * Set through setViewModel; the subclass reads it on each binding pass and watches its
   * resultVisible.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches (one here); the views
   * arrive in the order the subclass reads them from its slots.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView historyListView, LinearLayout llSearchKind, ProgressBar loading,
      ListView lvSearchResult, Toolbar searchToolbar, SearchView searchView, TextView tvAddr,
      TextView tvHistory, TextView tvPoi, TextView tvVr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyListView = historyListView;
    this.llSearchKind = llSearchKind;
    this.loading = loading;
    this.lvSearchResult = lvSearchResult;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
    this.tvAddr = tvAddr;
    this.tvHistory = tvHistory;
    this.tvPoi = tvPoi;
    this.tvVr = tvVr;
  }

  public abstract void setSearchFragment(@Nullable SearchFragment searchFragment);

  @Nullable
  public SearchFragment getSearchFragment() {
    return mSearchFragment;
  }

  /**
   * Abstract so that the implementation can also flag a rebind and notify listeners when the model
   * is replaced.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as in the other generated bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; in either case a given root
    // supplies its layout params.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_search layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
