/*
 * Binds the measure-dist layout to a MeasureDistViewModel. The dist LiveData<Double> is formatted
 * with R.string.msr_line_len into the addPoiXy text view, and a click on the image view calls
 * setVisible(false) on the view model. mDirtyFlags records what changed: 0x1 for a dist update
 * from onFieldChange, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings
 * consumes those bits under the object lock. The constructor captures the views and creates the
 * click wrapper, then calls invalidateAll so the first pass applies both the text and the
 * listener.
 */
package com.jalrinor.fire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrinor.fire.R;

public class FragmentMeasureDistBindingImpl extends FragmentMeasureDistBinding implements com.jalrinor.fire.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The result panel is the only view found by id, and it lands in slot 3 of the four-slot
        // bindings array built in the public constructor.
        sViewsWithIds.put(R.id.add_poi_result_panel, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMeasureDistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMeasureDistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, is reserved for the dist LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.addPoiXy.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.msrResultPanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrinor.fire.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is assigned, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which both executeBindings masks, 0xd and
                // 0x8, include.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 4 stores the fragment and id 9 the view model; any other id returns false.
        if (4 == variableId) {
            setMeasureDistFragment((com.jalrinor.fire.ui.fragment.MeasureDistFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.MeasureDistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasureDistFragment(@Nullable com.jalrinor.fire.ui.fragment.MeasureDistFragment MeasureDistFragment) {
        this.mMeasureDistFragment = MeasureDistFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.MeasureDistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xd, so a new view model re-registers dist and rewrites the text,
            // but leaves the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDist((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDist(androidx.lifecycle.LiveData<java.lang.Double> ViewModelDist, int fieldId) {
        // Only a whole-value change, field id 0, marks bit 0x1; any other field id is reported as
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDistText = null;
        com.jalrinor.fire.ui.fragment.MeasureDistViewModel viewModel = mViewModel;
        java.lang.Double viewModelDistGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelDist = null;

        // 0xd is 0x8 | 0x4 | 0x1. For example, a dist update sets only 0x1, which passes this test
        // but not the listener test below, while a full invalidate, 0x8, passes both.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.dist
                    viewModelDist = viewModel.getDist();
                }
            // Registers the current dist LiveData, or null, as local field 0, so its later changes
            // reach onChangeViewModelDist.
            updateLiveDataRegistration(0, viewModelDist);


                if (viewModelDist != null) {
                    // read viewModel.dist.getValue()
                    viewModelDistGetValue = viewModelDist.getValue();
                }


                // A missing view model or an unset value passes a null Double to msr_line_len.
                viewModelDistText = addPoiXy.getResources().getString(R.string.msr_line_len, viewModelDistGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addPoiXy, viewModelDistText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener wrapper is fixed at construction, so it is attached only on full
            // passes.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.jalrinor.fire.ui.fragment.MeasureDistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the click happens, so with no view model set the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.setVisible(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.dist
        0x4L: viewModel
        0x8L: all bindings
    flag mapping end*/
}
