/*
 * Lazily supplies the host activity's default ViewModel factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.jalrinor.fire.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
