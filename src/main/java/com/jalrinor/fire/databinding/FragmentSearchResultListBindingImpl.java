/*
 * Implements the fragment_search_result_list binding with no expressions to evaluate, so its
 * rebind cycle only sets and clears a dirty mask. The constructor maps the root FrameLayout,
 * clears its tag, attaches the binding to the root, then calls invalidateAll. invalidateAll sets a
 * nonzero mask and requests a rebind, and executeBindings later resets the mask to zero.
 * setVariable routes numeric variable ids to the two setters, which only keep the references.
 */
package com.jalrinor.fire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchResultListBindingImpl extends FragmentSearchResultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child is looked up by id. Only the root is captured.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSearchResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1: slot 0 holds the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the tag that mapBindings has already read from the root view before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask counts as pending. Writing it under the lock keeps it ordered
                // with the reset in executeBindings and the read in hasPendingBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The dirty mask is the only pending state, because sIncludes is null and there are no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two handled leave variableSet false, so the caller learns this layout
        // does not declare that variable. A handled id paired with an object of the wrong class
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 7: searchResultListFragment, 9: viewModel
        if (7 == variableId) {
            setSearchResultListFragment((com.jalrinor.fire.ui.fragment.SearchResultListFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.SearchResultListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters only store the reference, since no expression reads these variables.
     */
    @Override
    public void setSearchResultListFragment(@Nullable com.jalrinor.fire.ui.fragment.SearchResultListFragment SearchResultListFragment) {
        this.mSearchResultListFragment = SearchResultListFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.SearchResultListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the lock ends the pending state that invalidateAll started;
            // no view depends on the variables, so there is nothing else to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so the mask starts with every bit set
     * and reads as pending until invalidateAll replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
