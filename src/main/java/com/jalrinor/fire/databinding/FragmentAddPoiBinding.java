/*
 * Holds the view references and two bindable variables for the add-point screen layout, and offers
 * static factories that inflate or bind that layout. Each factory passes R.layout.fragment_add_poi
 * to the data binding runtime, which returns the concrete subclass that fills these final fields.
 * Callers then hand in the fragment and the view model through the abstract setters. The getters
 * return whatever was last set, and null before the first set.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.AddPoiFragment;
import com.jalrinor.fire.ui.fragment.AddPoiViewModel;

public abstract class FragmentAddPoiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat copy;

  @NonNull
  public final EditText etPoiName;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llPoiNav;

  @NonNull
  public final AppCompatButton mbtnCancel;

  @NonNull
  public final AppCompatButton mbtnDelete;

  @NonNull
  public final AppCompatButton mbtnSave;

  @NonNull
  public final RelativeLayout msrResultPanel;

  @NonNull
  public final RecyclerView pointIconList;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView tvZ;

  /**
   * Read back by getAddPoiFragment; stays null until setAddPoiFragment stores a value.
   */
  @Bindable
  protected AddPoiFragment mAddPoiFragment;

  @Bindable
  protected AddPoiViewModel mViewModel;

  /**
   * Each view arrives already located by the subclass; _localFieldCount tells the superclass how
   * many observable slots it may watch.
   */
  protected FragmentAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat copy, EditText etPoiName, ImageView ivCopy, LinearLayout llPoiNav,
      AppCompatButton mbtnCancel, AppCompatButton mbtnDelete, AppCompatButton mbtnSave,
      RelativeLayout msrResultPanel, RecyclerView pointIconList, TextView tvCopy, TextView tvX,
      TextView tvY, TextView tvZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.etPoiName = etPoiName;
    this.ivCopy = ivCopy;
    this.llPoiNav = llPoiNav;
    this.mbtnCancel = mbtnCancel;
    this.mbtnDelete = mbtnDelete;
    this.mbtnSave = mbtnSave;
    this.msrResultPanel = msrResultPanel;
    this.pointIconList = pointIconList;
    this.tvCopy = tvCopy;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
  }

  /**
   * The subclass implements this and decides whether a change here leads to a rebind.
   */
  public abstract void setAddPoiFragment(@Nullable AddPoiFragment addPoiFragment);

  @Nullable
  public AddPoiViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AddPoiViewModel viewModel);

  @Nullable
  public AddPoiFragment getAddPoiFragment() {
    return mAddPoiFragment;
  }

  @NonNull
  public static FragmentAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned view is
    // not added to it.
    return ViewDataBinding.<FragmentAddPoiBinding>inflateInternal(inflater, R.layout.fragment_add_poi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPoiBinding>inflateInternal(inflater, R.layout.fragment_add_poi, null, false, component);
  }

  public static FragmentAddPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_add_poi for the cast to this type to hold.
    return (FragmentAddPoiBinding)bind(component, view, R.layout.fragment_add_poi);
  }
}
