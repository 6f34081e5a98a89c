/*
 * Concrete binding for the main map layout. The constructor finds all seventeen views in one pass
 * over the hierarchy, stores those with ids in the base class fields and keeps four id-less
 * containers locally. Dirty state lives in mDirtyFlags: invalidateAll sets a bit and requests a
 * rebind, and executeBindings clears the flags without writing any view property. The two variable
 * setters only store their argument, so the view model and fragment are reachable through the
 * getters but change nothing on screen.
 */
package com.jalrinor.fire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;

public class FragmentMainMapBindingImpl extends FragmentMainMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent because
        // those views carry no id and are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_tools_top_layout, 4);
        sViewsWithIds.put(R.id.map_tools_left_layout, 5);
        sViewsWithIds.put(R.id.map_tools_right_bottom_layout, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.iv_ic_crosshair, 8);
        sViewsWithIds.put(R.id.ll_add_poi_panel, 9);
        sViewsWithIds.put(R.id.fl_right_select_panel, 10);
        sViewsWithIds.put(R.id.rec_trace_panel, 11);
        sViewsWithIds.put(R.id.trace_info, 12);
        sViewsWithIds.put(R.id.rec_trace_end, 13);
        sViewsWithIds.put(R.id.ll_terrian_seekbar, 14);
        sViewsWithIds.put(R.id.sb_terrian, 15);
        sViewsWithIds.put(R.id.tv_exaggeration, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    public FragmentMainMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-element array, one slot for each
        // index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMainMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; an included tool layout
        // missing from the tree leaves its slot null, and its nested binding is then null rather
        // than bound.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , bindings[5] != null ? MapToolsLeftLayoutBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? MapToolsRightBottomLayoutBinding.bind((View) bindings[6]) : null
            , bindings[4] != null ? MapToolsLayoutBinding.bind((View) bindings[4]) : null
            , (com.mapbox.maps.MapView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this id-less view; the same is done for slots
        // 1 to 3 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with a single bit rather than adding to them, so
                // hasPendingBindings reports true until executeBindings clears them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two listed, telling the caller that this layout
        // declares no such variable.
        boolean variableSet = true;
        // 9: viewModel, 1: addLineFragment
        if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.MainMapViewModel) variable);
        }
        else if (1 == variableId) {
            setAddLineFragment((com.jalrinor.fire.ui.fragment.AddLineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.MainMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setAddLineFragment(@Nullable com.jalrinor.fire.ui.fragment.AddLineFragment AddLineFragment) {
        this.mAddLineFragment = AddLineFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no change is ever handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This method writes no view property, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
