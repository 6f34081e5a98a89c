/*
 * Fragment that inflates its layout through view binding and, when its button is tapped, moves to
 * Second2Fragment through the navigation graph action.
 */
package com.jalrinor.fire.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalrinor.fire.R
import com.jalrinor.fire.databinding.FragmentFirst2Binding

class First2Fragment : Fragment() {

    private var _binding: FragmentFirst2Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view to container itself.
        _binding = FragmentFirst2Binding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonFirst.setOnClickListener {
            findNavController().navigate(R.id.action_First2Fragment_to_Second2Fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment object may
        // stay alive, for instance on the back stack.
        _binding = null
    }
}
