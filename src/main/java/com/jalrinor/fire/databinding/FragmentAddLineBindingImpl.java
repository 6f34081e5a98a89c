/*
 * Data binding for the add-line fragment layout: maps 25 views from the inflated tree, wires four
 * button clicks and the blur seek bar to the view model, and keeps the width and blur labels in
 * step with the view model's LiveData. Changes are recorded as bits in mDirtyFlags; setters and
 * LiveData observers set bits and request a rebind, and executeBindings snapshots and clears the
 * bits and refreshes only the views those bits guard. Each callback object carries a source ID
 * that routes it back into _internalCallbackOnClick or _internalCallbackOnProgressChanged, which
 * act only when a view model is set.
 */
package com.jalrinor.fire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;

public class FragmentAddLineBindingImpl extends FragmentAddLineBinding implements com.jalrinor.fire.generated.callback.OnClickListener.Listener, com.jalrinor.fire.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the array that mapBindings fills, such as slot
        // 10 for the view passed on as addSlider; slots 0 to 7 are not listed and belong to the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_panel, 8);
        sViewsWithIds.put(R.id.mbtn_cancel, 9);
        sViewsWithIds.put(R.id.add_slider, 10);
        sViewsWithIds.put(R.id.line_big_red, 11);
        sViewsWithIds.put(R.id.line_red, 12);
        sViewsWithIds.put(R.id.line_blue, 13);
        sViewsWithIds.put(R.id.line_yellow, 14);
        sViewsWithIds.put(R.id.line_green, 15);
        sViewsWithIds.put(R.id.line_purple, 16);
        sViewsWithIds.put(R.id.sb_line_width, 17);
        sViewsWithIds.put(R.id.msr_result_panel, 18);
        sViewsWithIds.put(R.id.mbtn_clear, 19);
        sViewsWithIds.put(R.id.mbtn_draw, 20);
        sViewsWithIds.put(R.id.iv_draw, 21);
        sViewsWithIds.put(R.id.mbtn_revoke, 22);
        sViewsWithIds.put(R.id.mbtn_close, 23);
        sViewsWithIds.put(R.id.mbtn_save, 24);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAddLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills an array of 25 slots, indices 0 to 24, matching the
        // highest index used in the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAddLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the lineWidth and lineBlur LiveData,
        // registered under local IDs 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.slider.Slider) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        // Clearing the tag removes the marker used to locate this view during mapping; each tagged
        // view below gets the same treatment.
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.rlWrapContent.setTag(null);
        this.sbLineBlur.setTag(null);
        this.tvLineBlur.setTag(null);
        this.tvLineWidth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalrinor.fire.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.jalrinor.fire.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.jalrinor.fire.generated.callback.OnProgressChanged(this, 1);
        mCallback5 = new com.jalrinor.fire.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.jalrinor.fire.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x10, which is part of every mask executeBindings tests, so the first pass
        // refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as a pending view-model or LiveData change, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 selects the fragment and 9 the view model; any other ID changes nothing
        // and returns false, so callers know the variable does not belong to this layout.
        if (1 == variableId) {
            setAddLineFragment((com.jalrinor.fire.ui.fragment.AddLineFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.AddLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddLineFragment(@Nullable com.jalrinor.fire.ui.fragment.AddLineFragment AddLineFragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mAddLineFragment = AddLineFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.AddLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside both the width mask 0x19 and the blur mask 0x1a, so a new view
            // model refreshes both labels and re-registers both LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for lineWidth, 1 for
        // lineBlur.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLineWidth((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelLineBlur((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLineWidth(androidx.lifecycle.LiveData<java.lang.Double> ViewModelLineWidth, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class schedule a rebind,
        // which then refreshes just the width label through bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineBlur(androidx.lifecycle.LiveData<java.lang.Double> ViewModelLineBlur, int fieldId) {
        // Same rule as the width handler, but sets bit 0x2, which only the blur mask 0x1a
        // contains.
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
        // Copying and zeroing under the lock means bits set by another thread during the rest of
        // this pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Double> viewModelLineWidth = null;
        com.jalrinor.fire.ui.fragment.AddLineViewModel viewModel = mViewModel;
        java.lang.Double viewModelLineWidthGetValue = null;
        java.lang.String tvLineWidthResourcesGetString = null;
        java.lang.String tvLineBlurResourcesGetString = null;
        java.lang.Double viewModelLineBlurGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelLineBlur = null;

        // Mask 0x19 covers a lineWidth change, a new view model and a full refresh; a lineWidth
        // update alone sets 0x1, and 0x1 & 0x1a is 0, so the blur label is left alone.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lineWidth
                    viewModelLineWidth = viewModel.getLineWidth();
                }
                // Registering slot 0 makes later lineWidth updates reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelLineWidth);


                // With no view model or no LiveData the value stays null, and that null is still
                // passed as the format argument to the string resource.
                if (viewModelLineWidth != null) {
                    // read viewModel.lineWidth.getValue()
                    viewModelLineWidthGetValue = viewModelLineWidth.getValue();
                }


                // read @string/add_line_with
                tvLineWidthResourcesGetString = tvLineWidth.getResources().getString(R.string.add_line_with, viewModelLineWidthGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.lineBlur
                    viewModelLineBlur = viewModel.getLineBlur();
                }
                updateLiveDataRegistration(1, viewModelLineBlur);


                if (viewModelLineBlur != null) {
                    // read viewModel.lineBlur.getValue()
                    viewModelLineBlurGetValue = viewModelLineBlur.getValue();
                }


                // read @string/add_line_blur
                tvLineBlurResourcesGetString = tvLineBlur.getResources().getString(R.string.add_line_blur, viewModelLineBlurGetValue);
        }
        // Listeners never change after construction, so they are attached only under the
        // full-refresh bit set by invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            // Only the progress-changed callback is given; the start, stop and attribute-changed
            // slots are null, and sbLineWidth gets no listener from this binding.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLineBlur, null, null, mCallback2, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineBlur, tvLineBlurResourcesGetString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineWidth, tvLineWidthResourcesGetString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalrinor.fire.ui.fragment.AddLineViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Each button source passes its own fixed color string to setLineColor, and a click with
        // no view model set does nothing.
        switch(sourceId) {
            // Source ID 2 is the callback attached to mboundView4.
            case 2: {
                java.lang.String viewModelSetLineColor = "#FF4500";
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setLineColor(viewModelSetLineColor);
                }
                break;
            }
            // Source 3 belongs to mboundView5, 4 to mboundView6 and 5 to mboundView7.
            case 3: {
                java.lang.String viewModelSetLineColor1 = "#ADFF2F";
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setLineColor(viewModelSetLineColor1);
                }
                break;
            }
            case 4: {
                java.lang.String viewModelSetLineColor2 = "#8A2BE2";
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setLineColor(viewModelSetLineColor2);
                }
                break;
            }
            case 5: {
                java.lang.String viewModelSetLineColor3 = "#FFFF00";
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setLineColor(viewModelSetLineColor3);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.jalrinor.fire.ui.fragment.AddLineViewModel viewModel = mViewModel;



        // sourceId is not checked because the seek-bar callback with ID 1 is the only one that
        // calls this method.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Progress becomes a float with a factor of 1, so a seek bar at 40 sets a blur of
            // 40.0f; the fromUser flag is ignored, so programmatic progress changes also reach the
            // view model.
            viewModel.setLineBlur(((float) callbackArg_1) * (1.0f));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lineWidth
        flag 1 (0x2L): viewModel.lineBlur
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
