/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels are shared with the
 * activity; requires an attached fragment.
 */
package com.jalrinor.fire.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
