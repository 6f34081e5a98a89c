/*
 * Shows the compass overlay by inflating a data-binding layout and binding it to a
 * CompassViewModel scoped to the host activity. Other fragments of that activity therefore read
 * and change the same compass state. The binding exists only between onCreateView and
 * onDestroyView and is cleared there so the fragment does not hold the destroyed view. The layout
 * also receives the fragment itself and the view's lifecycle owner.
 */
package com.jalrinor.fire.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.jalrinor.fire.databinding.FragmentCompassBinding

class CompassFragment : Fragment() {
    /**
     * activityViewModels returns the activity-scoped instance, so its state outlives this fragment
     * being replaced.
     */
    private val sharedCompassViewModel by activityViewModels<CompassViewModel>()

    companion object {
        fun newInstance() = CompassFragment()
    }

    /**
     * Null outside the view lifecycle; onViewCreated checks it before use.
     */
    private var binding: FragmentCompassBinding? = null

    private var lastRotateDegree: Float = 0.0f


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompassBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    override fun    onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            // With the view lifecycle as owner, bound LiveData expressions refresh the layout only
            // while the view exists.
            binding!!.lifecycleOwner = viewLifecycleOwner
            ViewModelProvider(this).get(CompassViewModel::class.java)
            binding!!.viewModel = sharedCompassViewModel
            binding!!.compassFragment = this
            initCompassBtns()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initCompassBtns() {

    }
}
