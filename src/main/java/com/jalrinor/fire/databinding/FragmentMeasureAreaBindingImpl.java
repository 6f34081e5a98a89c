/*
 * Binds the measure-area layout to a MeasureAreaViewModel. The two LiveData<Double> values, area
 * and areaM, are formatted through string resources into the addPoiXy and addPoiXy2 text views. A
 * click on the image view calls setVisible(false) on the view model. Changes are kept as bits in
 * mDirtyFlags: setViewModel sets 0x8, a change in either observed LiveData sets 0x1 or 0x2 through
 * onFieldChange, and invalidateAll sets 0x10. executeBindings takes and clears those bits under
 * the object lock, then rebuilds only the texts whose bits are present.
 */
package com.jalrinor.fire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrinor.fire.R;

public class FragmentMeasureAreaBindingImpl extends FragmentMeasureAreaBinding implements com.jalrinor.fire.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the result panel is found by id, and it lands in slot 4 of the bindings array;
        // mapBindings fills the other slots from the layout's bound views.
        sViewsWithIds.put(R.id.add_poi_result_panel, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public FragmentMeasureAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slots 0 to 4, which the private constructor
        // casts into the panel, the two text views, the image view and the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMeasureAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching ids 0 and 1, which
        // onFieldChange and executeBindings use for area and areaM.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.addPoiXy.setTag(null);
        this.addPoiXy2.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.msrResultPanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalrinor.fire.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with the all-bindings bit, so both texts and the click listener
        // are applied even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone selects every branch in
                // executeBindings: each of the masks 0x1b, 0x19, 0x1a and 0x10 includes it.
                mDirtyFlags = 0x10L;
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
        // Only variable ids 4 and 9 are accepted; any other id returns false so the caller knows
        // nothing was stored.
        if (4 == variableId) {
            setMeasureDistFragment((com.jalrinor.fire.ui.fragment.MeasureAreaFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.MeasureAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasureDistFragment(@Nullable com.jalrinor.fire.ui.fragment.MeasureAreaFragment MeasureDistFragment) {
        // Only stored: no binding in executeBindings reads the fragment, so no dirty bit or rebind
        // is requested.
        this.mMeasureDistFragment = MeasureDistFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.MeasureAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model refreshes both texts and
            // re-registers both LiveData, but does not re-attach the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the area LiveData registered in executeBindings, and its change
                // becomes dirty bit 0x1. Field 1 is areaM, which becomes 0x2.
                return onChangeViewModelArea((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelAreaM((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArea(androidx.lifecycle.LiveData<java.lang.Double> ViewModelArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaM(androidx.lifecycle.LiveData<java.lang.Double> ViewModelAreaM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAreaText = null;
        com.jalrinor.fire.ui.fragment.MeasureAreaViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelArea = null;
        java.lang.String viewModelAreaMText = null;
        java.lang.Double viewModelAreaGetValue = null;
        java.lang.Double viewModelAreaMGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelAreaM = null;

        // 0x1b is the union of the area mask 0x19 and the areaM mask 0x1a. For example, an area
        // change alone gives dirtyFlags 0x1, which passes 0x19 but not 0x1a, so only addPoiXy is
        // rebuilt.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.area
                    viewModelArea = viewModel.getArea();
                }
                // Registers even when viewModelArea is null, so local field 0 always follows
                // whatever the current view model exposes.
                updateLiveDataRegistration(0, viewModelArea);

                if (viewModelArea != null) {
                    // read viewModel.area.getValue()
                    viewModelAreaGetValue = viewModelArea.getValue();
                }

                // With no view model, or no value yet, a null Double is passed as the format
                // argument of msr_area_len.
                viewModelAreaText = addPoiXy.getResources().getString(R.string.msr_area_len, viewModelAreaGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.areaM
                    viewModelAreaM = viewModel.getAreaM();
                }
                updateLiveDataRegistration(1, viewModelAreaM);

                if (viewModelAreaM != null) {
                    // read viewModel.areaM.getValue()
                    viewModelAreaMGetValue = viewModelAreaM.getValue();
                }

                viewModelAreaMText = addPoiXy2.getResources().getString(R.string.msr_area_len2, viewModelAreaMGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Each text view is written only when its own mask matched, so an unaffected view
            // keeps its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addPoiXy, viewModelAreaText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addPoiXy2, viewModelAreaMText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the all-bindings pass, since the wrapper is fixed at construction.
            this.mboundView1.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.jalrinor.fire.ui.fragment.MeasureAreaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.setVisible(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.area
        0x2L: viewModel.areaM
        0x8L: viewModel
        0x10L: all bindings
    flag mapping end*/
}
