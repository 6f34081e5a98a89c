/*
 * Inflates the area-measurement layout and binds it to a view model shared with the host activity,
 * so values set from other screens show up here.
 */
package com.jalrinor.fire.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.jalrinor.fire.databinding.FragmentMeasureAreaBinding

class MeasureAreaFragment : Fragment() {
    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other fragments in
     * that activity.
     */
    private val sharedMeasureDistViewModel: MeasureAreaViewModel by activityViewModels()
    private lateinit var binding: FragmentMeasureAreaBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeasureAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so bound LiveData refreshes the views, following the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sharedMeasureDistViewModel
        binding.measureDistFragment = this
    }

    companion object {
        fun newInstance() = MeasureAreaFragment()
    }
}
