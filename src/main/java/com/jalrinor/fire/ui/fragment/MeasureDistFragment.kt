/*
 * Inflates a data-binding layout and connects it to a MeasureDistViewModel scoped to the hosting
 * activity. onCreateView inflates the binding, and onViewCreated gives the layout its lifecycle
 * owner, the view model and this fragment.
 */
package com.jalrinor.fire.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalrinor.fire.databinding.FragmentMeasureDistBinding

/*
 * MeasureDistFragment
 *
 * 거리 측정 프래그먼트입니다.
 */
class MeasureDistFragment : Fragment() {

    private lateinit var binding: FragmentMeasureDistBinding
    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment
     * and is shared with others asking for it.
     */
    private val sharedMeasureDistViewModel: MeasureDistViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentMeasureDistBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Without a lifecycle owner, LiveData in layout expressions would not refresh; the
            // view lifecycle stops observing when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = sharedMeasureDistViewModel
            measureDistFragment = this@MeasureDistFragment
        }
    }

    companion object {
        fun newInstance() = MeasureDistFragment()
    }
}
