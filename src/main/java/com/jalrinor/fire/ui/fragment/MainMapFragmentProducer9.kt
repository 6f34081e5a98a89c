/*
 * Supplies the held fragment through a no-argument function, returning that same instance.
 */
package com.jalrinor.fire.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class MainMapFragmentProducer9(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    public override fun invoke(): Fragment {
        return fragment
    }
}
