/*
 * Keeps lvSearchResult's visibility in step with viewModel.resultVisible through a long dirty
 * mask. Setting the view model marks 0x4, and a change in the watched LiveData marks 0x1. Either
 * bit, or invalidateAll's 0x8, makes executeBindings re-read the LiveData, re-register its
 * observer and set VISIBLE or GONE. For example, setViewModel with resultVisible holding true
 * shows the list; when that LiveData later holds false, onFieldChange marks 0x1 and the next pass
 * hides the list.
 */
package com.jalrinor.fire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;

/**
 * Shows lvSearchResult while viewModel.resultVisible is true and hides it otherwise. Every other
 * view is only looked up by id.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the ids below plus the tagged root and list are
        // mapped.
        sIncludes = null;
        // Slot 0 is the root and slot 1 the result list, both found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the 11-entry array built by mapBindings; the constructor
        // casts those slots to the view types it passes up.
        sViewsWithIds.put(R.id.search_toolbar, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.ll_search_kind, 4);
        sViewsWithIds.put(R.id.tv_addr, 5);
        sViewsWithIds.put(R.id.tv_vr, 6);
        sViewsWithIds.put(R.id.tv_poi, 7);
        sViewsWithIds.put(R.id.tv_history, 8);
        sViewsWithIds.put(R.id.historyListView, 9);
        sViewsWithIds.put(R.id.loading, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 watches resultVisible.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ListView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags are cleared once mapping is done, so the binding tags do not stay on the views.
        this.lvSearchResult.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass binds everything, because invalidateAll replaces the initial all-ones
        // mask with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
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
        // Unknown ids return false, so a caller can tell that the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 5: searchFragment, 9: viewModel
        if (5 == variableId) {
            setSearchFragment((com.jalrinor.fire.ui.fragment.SearchFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No expression reads the fragment, so it is only stored.
     */
    @Override
    public void setSearchFragment(@Nullable com.jalrinor.fire.ui.fragment.SearchFragment SearchFragment) {
        this.mSearchFragment = SearchFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged lets observers of this binding's viewModel property react;
        // requestRebind then schedules the pass that reads the new model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only watched field, so any other id returns false and
                // triggers nothing.
                return onChangeViewModelResultVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResultVisible, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports; returning true asks the base
        // class to rebind.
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
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrinor.fire.ui.fragment.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelResultVisible = null;
        java.lang.Boolean viewModelResultVisibleGetValue = null;
        int viewModelResultVisibleViewVISIBLEViewGONE = 0;

        // 0xd = resultVisible 0x1 | viewModel 0x4 | all 0x8. Bit 0x2 (searchFragment) is unused.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultVisible
                    viewModelResultVisible = viewModel.getResultVisible();
                }
                // This runs even with a null LiveData, so a replaced or missing model drops the
                // old observer and slot 0 follows the current one.
                updateLiveDataRegistration(0, viewModelResultVisible);

                if (viewModelResultVisible != null) {
                    // read viewModel.resultVisible.getValue()
                    viewModelResultVisibleGetValue = viewModelResultVisible.getValue();
                }

                // A null value unboxes to false, so the list stays hidden until a search returns.
                viewModelResultVisibleViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The same mask test guards the write, so a pass without any of those bits leaves the
            // list untouched.
            this.lvSearchResult.setVisibility(viewModelResultVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.resultVisible
        0x2L: searchFragment
        0x4L: viewModel
        0x8L: all bindings
    flag mapping end*/
}
