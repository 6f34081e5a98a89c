/*
 * Wraps a fragment as a zero-argument supplier that always returns that same instance.
 */
package com.jalrinor.fire.ui.fragment

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
