/*
 * Connects the add-point layout to its view model: three TextViews show the view model's x, y and
 * z values as text and update when those LiveData values change. A bit mask, mDirtyFlags, records
 * what has changed since the last pass. Setters and LiveData callbacks set bits under the instance
 * lock and ask for a rebind. executeBindings then takes and clears the mask and refreshes only the
 * views whose bits are set. The x, y and z LiveData are observed through local field slots 2, 1
 * and 0.
 */
package com.jalrinor.fire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;

public class FragmentAddPoiBindingImpl extends FragmentAddPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id and stored at these indexes
        // of the bindings array; indexes 0 to 3 belong to the root panel and to tvX, tvY and tvZ.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.point_icon_list, 4);
        sViewsWithIds.put(R.id.et_poi_name, 5);
        sViewsWithIds.put(R.id.ll_poi_nav, 6);
        sViewsWithIds.put(R.id.copy, 7);
        sViewsWithIds.put(R.id.iv_copy, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.mbtn_cancel, 10);
        sViewsWithIds.put(R.id.mbtn_delete, 11);
        sViewsWithIds.put(R.id.mbtn_save, 12);
    }

    public FragmentAddPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 through 12 of the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots, one for each observed coordinate LiveData.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to locate these views.
        this.msrResultPanel.setTag(null);
        this.tvX.setTag(null);
        this.tvY.setTag(null);
        this.tvZ.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the coordinates appear without any explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every branch mask in executeBindings includes
                // it, so all three TextViews are rewritten on the next pass.
                mDirtyFlags = 0x20L;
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
        // 2: addPoiFragment, 9: viewModel
        if (2 == variableId) {
            setAddPoiFragment((com.jalrinor.fire.ui.fragment.AddPoiFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.AddPoiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddPoiFragment(@Nullable com.jalrinor.fire.ui.fragment.AddPoiFragment AddPoiFragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mAddPoiFragment = AddPoiFragment;
    }
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.AddPoiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each of 0x31, 0x32 and 0x34 contains 0x10, so this bit makes all three coordinate
            // branches re-read.
            mDirtyFlags |= 0x10L;
        }
        // Informs property listeners on this binding that the viewModel variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is z, 1 is y, 2 is x.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZ((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelY((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeViewModelX((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZ(androidx.lifecycle.LiveData<java.lang.Double> ViewModelZ, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; returning true asks the
        // runtime to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelY(androidx.lifecycle.LiveData<java.lang.Double> ViewModelY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelX(androidx.lifecycle.LiveData<java.lang.Double> ViewModelX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Double> viewModelZ = null;
        java.lang.Double viewModelYGetValue = null;
        java.lang.String viewModelYToString = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelY = null;
        java.lang.Double viewModelXGetValue = null;
        java.lang.Double viewModelZGetValue = null;
        java.lang.String viewModelXToString = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelX = null;
        com.jalrinor.fire.ui.fragment.AddPoiViewModel viewModel = mViewModel;
        java.lang.String viewModelZToString = null;

        // 0x37 is the union of the x, y, z, viewModel and full-refresh bits; if none of them is
        // set, nothing is read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Entered when z changed, the view model was replaced, or everything was invalidated.
            // Example: only x's LiveData fired, so the mask is 0x4; 0x4 & 0x31 is 0, so z is not
            // re-read and tvZ keeps its text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.z
                        viewModelZ = viewModel.getZ();
                    }
                    // Points slot 0 at the current LiveData, so replacing the view model moves the
                    // observer to the new object; passing null drops the observation.
                    updateLiveDataRegistration(0, viewModelZ);


                    if (viewModelZ != null) {
                        // read viewModel.z.getValue()
                        viewModelZGetValue = viewModelZ.getValue();
                    }
                // A null view model or a null value leaves the string null, and the TextView is
                // given null text. A value of 2.5 becomes "2.5", and 3 becomes "3.0".
                if (viewModelZGetValue != null) {
                    // read viewModel.z.getValue().toString()
                    viewModelZToString = viewModelZGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.y
                        viewModelY = viewModel.getY();
                    }
                    updateLiveDataRegistration(1, viewModelY);


                    if (viewModelY != null) {
                        // read viewModel.y.getValue()
                        viewModelYGetValue = viewModelY.getValue();
                    }
                if (viewModelYGetValue != null) {
                    // read viewModel.y.getValue().toString()
                    viewModelYToString = viewModelYGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.x
                        viewModelX = viewModel.getX();
                    }
                    updateLiveDataRegistration(2, viewModelX);


                    if (viewModelX != null) {
                        // read viewModel.x.getValue()
                        viewModelXGetValue = viewModelX.getValue();
                    }
                if (viewModelXGetValue != null) {
                    // read viewModel.x.getValue().toString()
                    viewModelXToString = viewModelXGetValue.toString();
                }
            }
        }
        // Uses the same masks as the reads above, so a view is written only when its string was
        // recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvX, viewModelXToString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvY, viewModelYToString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZ, viewModelZToString);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.z
        flag 1 (0x2L): viewModel.y
        flag 2 (0x4L): viewModel.x
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
