package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.fragment.AddLineFragment;
import com.jalrinor.fire.ui.fragment.AddLineViewModel;

/**
 * Abstract data-binding base for fragment_add_line. View fields are fixed at construction, and the
 * bound variables are set through the abstract setters that FragmentAddLineBindingImpl implements.
 */
public abstract class FragmentAddLineBinding extends ViewDataBinding {

  @NonNull
  public final Slider addSlider;

  @NonNull
  public final LinearLayoutCompat controlPanel;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final View lineBigRed;

  @NonNull
  public final View lineBlue;

  @NonNull
  public final View lineGreen;

  @NonNull
  public final View linePurple;

  @NonNull
  public final View lineRed;

  @NonNull
  public final View lineYellow;

  @NonNull
  public final ImageView mbtnCancel;

  @NonNull
  public final LinearLayout mbtnClear;

  @NonNull
  public final LinearLayout mbtnClose;

  @NonNull
  public final LinearLayout mbtnDraw;

  @NonNull
  public final LinearLayout mbtnRevoke;

  @NonNull
  public final LinearLayout mbtnSave;

  @NonNull
  public final LinearLayoutCompat msrResultPanel;

  @NonNull
  public final RelativeLayout rlWrapContent;

  @NonNull
  public final AppCompatSeekBar sbLineBlur;

  @NonNull
  public final AppCompatSeekBar sbLineWidth;

  @NonNull
  public final MaterialTextView tvLineBlur;

  @NonNull
  public final MaterialTextView tvLineWidth;

  /**
   * Plain storage. FragmentAddLineBindingImpl assigns it without marking anything dirty, so
   * setting it never triggers a rebind.
   */
  @Bindable
  protected AddLineFragment mAddLineFragment;

  /**
   * Read during binding and again each time a click or progress callback fires. It is null until
   * setViewModel is called.
   */
  @Bindable
  protected AddLineViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   * FragmentAddLineBindingImpl passes 2, for lineWidth and lineBlur.
   */
  protected FragmentAddLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider addSlider, LinearLayoutCompat controlPanel, ImageView ivDraw, View lineBigRed,
      View lineBlue, View lineGreen, View linePurple, View lineRed, View lineYellow,
      ImageView mbtnCancel, LinearLayout mbtnClear, LinearLayout mbtnClose, LinearLayout mbtnDraw,
      LinearLayout mbtnRevoke, LinearLayout mbtnSave, LinearLayoutCompat msrResultPanel,
      RelativeLayout rlWrapContent, AppCompatSeekBar sbLineBlur, AppCompatSeekBar sbLineWidth,
      MaterialTextView tvLineBlur, MaterialTextView tvLineWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSlider = addSlider;
    this.controlPanel = controlPanel;
    this.ivDraw = ivDraw;
    this.lineBigRed = lineBigRed;
    this.lineBlue = lineBlue;
    this.lineGreen = lineGreen;
    this.linePurple = linePurple;
    this.lineRed = lineRed;
    this.lineYellow = lineYellow;
    this.mbtnCancel = mbtnCancel;
    this.mbtnClear = mbtnClear;
    this.mbtnClose = mbtnClose;
    this.mbtnDraw = mbtnDraw;
    this.mbtnRevoke = mbtnRevoke;
    this.mbtnSave = mbtnSave;
    this.msrResultPanel = msrResultPanel;
    this.rlWrapContent = rlWrapContent;
    this.sbLineBlur = sbLineBlur;
    this.sbLineWidth = sbLineWidth;
    this.tvLineBlur = tvLineBlur;
    this.tvLineWidth = tvLineWidth;
  }

  public abstract void setAddLineFragment(AddLineFragment addLineFragment);

  public abstract void setViewModel(AddLineViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public AddLineViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AddLineFragment getAddLineFragment() {
    return mAddLineFragment;
  }

  /**
   * Inflate the view and bind the data to it.
   *
   * @param inflater     The LayoutInflater service to inflate.
   * @param root         The parent view that the new child views will be added to.
   * @param attachToRoot true if the inflated views should be attached to <code>root</code>, false otherwise
   * @param component    The DataBindingComponent (with custom binding adapters) that should be passed to the binding
   *                     components created for this layout.
   * @return The resulting ViewDataBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only if attachToRoot is true. With false it is used just for layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_line, root, attachToRoot, component);
  }

  /**
   * Inflate the view and bind the data to it.
   *
   * @param inflater     The LayoutInflater service to inflate.
   * @param root         The parent view that the new child views will be added to.
   * @param attachToRoot true if the inflated views should be attached to <code>root</code>, false otherwise
   * @return The resulting ViewDataBinding for the inflated layout.
   */
  @NonNull
  public static FragmentAddLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and bind the data to it.
   *
   * @param inflater  The LayoutInflater service to inflate.
   * @param component The DataBindingComponent (with custom binding adapters) that should be passed to the binding
   *                  components created for this layout.
   * @return The resulting ViewDataBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_line, null, false, component);
  }

  /**
   * Inflate the view and bind the data to it.
   *
   * @param inflater The LayoutInflater service to inflate.
   * @return The resulting ViewDataBinding for the inflated layout.
   */
  @NonNull
  public static FragmentAddLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind the data to the already-inflated view.
   *
   * @param view      The root, already-inflated view, to bind to.
   * @param component The DataBindingComponent (with custom binding adapters) that should be passed to the binding
   *                  components created for this layout.
   * @return The resulting ViewDataBinding for the already-inflated layout.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_add_line.
    return (FragmentAddLineBinding)bind(component, view, R.layout.fragment_add_line);
  }

  /**
   * Bind the data to the already-inflated view.
   *
   * @param view The root, already-inflated view, to bind to.
   * @return The resulting ViewDataBinding for the already-inflated layout.
   */
  @NonNull
  public static FragmentAddLineBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
