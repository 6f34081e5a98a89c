/*
 * Puts the name from viewModel.placeLiveData into the panel's text view. It rebinds whenever the
 * model is replaced (bit 0x4), the watched LiveData changes (0x1) or everything is invalidated
 * (0x8). Each pass re-reads the LiveData, moves the single observer to it and sets the text. For
 * example, a PointModel with a name shows that name, and when the LiveData later holds null the
 * text is cleared.
 */
package com.jalrinor.fire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;

/**
 * Shows the name of viewModel.placeLiveData in the panel's text view.
 */
public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the root and the name text are found by binding tags, and
        // only the close button by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mbtn_cancel, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, name text 1, close button 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 watches placeLiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // The binding tags are removed from the root and the text view once they are mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x8, so the first pass writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for a later frame instead of binding inline.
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
        // Any other id returns false, so a caller can tell that the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 6: searchResultFragment, 9: viewModel
        if (6 == variableId) {
            setSearchResultFragment((com.jalrinor.fire.ui.fragment.SearchResultFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResultFragment(@Nullable com.jalrinor.fire.ui.fragment.SearchResultFragment SearchResultFragment) {
        // No binding expression reads the fragment, so no dirty bit or rebind follows.
        this.mSearchResultFragment = SearchResultFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the viewModel property hear of the swap before the rebind that reads the
        // new model is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceLiveData((androidx.lifecycle.LiveData<com.jalrinor.fire.model.PointModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceLiveData(androidx.lifecycle.LiveData<com.jalrinor.fire.model.PointModel> ViewModelPlaceLiveData, int fieldId) {
        // fieldId 0 is LiveData's value change; returning true lets the base class schedule a
        // rebind.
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
            // Copying and clearing the flags under the lock keeps a change that arrives mid-pass
            // as a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrinor.fire.ui.fragment.SearchResultViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.jalrinor.fire.model.PointModel> viewModelPlaceLiveData = null;
        com.jalrinor.fire.model.PointModel viewModelPlaceLiveDataGetValue = null;
        java.lang.String viewModelPlaceLiveDataName = null;

        // 0xd = placeLiveData 0x1 | viewModel 0x4 | all 0x8. Bit 0x2 (searchResultFragment) is
        // unused.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeLiveData
                    viewModelPlaceLiveData = viewModel.getPlaceLiveData();
                }
                // This is called even with null, so a model that was replaced or removed stops
                // being observed.
                updateLiveDataRegistration(0, viewModelPlaceLiveData);

                if (viewModelPlaceLiveData != null) {
                    // read viewModel.placeLiveData.getValue()
                    viewModelPlaceLiveDataGetValue = viewModelPlaceLiveData.getValue();
                }

                // A null PointModel leaves the name null instead of throwing.
                if (viewModelPlaceLiveDataGetValue != null) {
                    // read viewModel.placeLiveData.getValue().name
                    viewModelPlaceLiveDataName = viewModelPlaceLiveDataGetValue.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // setText compares against the current text first, and a null name clears the view;
            // for example, this happens after the model is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPlaceLiveDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.placeLiveData
        0x2L: searchResultFragment
        0x4L: viewModel
        0x8L: all bindings
    flag mapping end*/
}
