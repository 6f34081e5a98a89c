/*
 * Implements the fragment_select_compass binding with no expressions to evaluate. It locates the
 * grid and the OK button by id, stores the two variables without acting on them, and runs a rebind
 * cycle that only sets and clears a dirty mask. The constructor passes the mapped views up to the
 * base class, tags the root, and calls invalidateAll. hasPendingBindings then reports true until
 * executeBindings resets the mask.
 */
package com.jalrinor.fire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.R;

public class FragmentSelectCompassBindingImpl extends FragmentSelectCompassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is bound by expression; both children are found by id.
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes in the array that mapBindings fills; the constructor reads
        // slot 1 as the GridView and slot 2 as the button, so changing one side means changing the
        // other.
        sViewsWithIds.put(R.id.compasses_gridview, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, grid 1, OK button 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the button before the grid.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.GridView) bindings[1]
            );
        // Slot 0 is the root, and a root that is not a LinearLayout throws ClassCastException
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which only clears the dirty mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask counts as pending. Writing it under the lock pairs it with the
                // read in hasPendingBindings and the reset in executeBindings.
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
        // Ids other than the two handled leave variableSet false. An object of the wrong class for
        // a handled id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 8: selectCompassFragment, 9: viewModel
        if (8 == variableId) {
            setSelectCompassFragment((com.jalrinor.fire.ui.fragment.SelectCompassFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.jalrinor.fire.ui.fragment.SelectCompassViewModel) variable);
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
    public void setSelectCompassFragment(@Nullable com.jalrinor.fire.ui.fragment.SelectCompassFragment SelectCompassFragment) {
        this.mSelectCompassFragment = SelectCompassFragment;
    }
    @Override
    public void setViewModel(@Nullable com.jalrinor.fire.ui.fragment.SelectCompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so this never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the variables, so clearing the mask is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set, so the binding reads as pending from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
