/*
 * Declares the measure-dist binding type. It holds the result panel, the addPoiXy text view and
 * the root layout as final fields, and keeps the fragment and view model as bindable variables.
 * Static inflate and bind factories tie it to R.layout.fragment_measure_dist.
 * FragmentMeasureDistBindingImpl implements the abstract setters and does the value-to-view work.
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
import com.jalrinor.fire.ui.fragment.MeasureDistFragment;
import com.jalrinor.fire.ui.fragment.MeasureDistViewModel;

public abstract class FragmentMeasureDistBinding extends ViewDataBinding {

    @Bindable
    protected MeasureDistFragment mMeasureDistFragment;
    @Bindable
    protected MeasureDistViewModel mViewModel;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat addPoiResultPanel;
    @NonNull
    public final android.widget.TextView addPoiXy;
    @NonNull
    public final android.widget.RelativeLayout msrResultPanel;

    protected FragmentMeasureDistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat addPoiResultPanel
        , android.widget.TextView addPoiXy
        , android.widget.RelativeLayout msrResultPanel
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve;
        // FragmentMeasureDistBindingImpl passes 1, for its dist LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPoiResultPanel = addPoiResultPanel;
        this.addPoiXy = addPoiXy;
        this.msrResultPanel = msrResultPanel;
    }

    //variables
    public abstract void setMeasureDistFragment(@Nullable com.jalrinor.fire.ui.fragment.MeasureDistFragment MeasureDistFragment);
    public abstract void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.MeasureDistViewModel ViewModel);

    @Nullable
    public com.jalrinor.fire.ui.fragment.MeasureDistViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.jalrinor.fire.ui.fragment.MeasureDistFragment getMeasureDistFragment() {
        return mMeasureDistFragment;
    }


    @NonNull
    public static FragmentMeasureDistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Falls back to the default binding component from DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasureDistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflation and binding are handed to ViewDataBinding with this layout id, and the result
        // is typed as this abstract class.
        return ViewDataBinding.<FragmentMeasureDistBinding>inflateInternal(inflater, R.layout.fragment_measure_dist, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentMeasureDistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasureDistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentMeasureDistBinding>inflateInternal(inflater, R.layout.fragment_measure_dist, null, false, component);
    }
    public static FragmentMeasureDistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeasureDistBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the existing view, and
        // the result is cast to this type.
        return (FragmentMeasureDistBinding)bind(component, view, R.layout.fragment_measure_dist);
    }
}
