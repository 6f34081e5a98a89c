/*
 * Shows the notifications screen: it inflates a view binding and gets a NotificationsViewModel,
 * then copies that model's text into tvLogin. The binding only lives from onCreateView to
 * onDestroyView.
 */
package com.jalrinor.fire.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalrinor.fire.databinding.FragmentNotificationsBinding

class NotificationsFragment : Fragment() {

    private var _binding: FragmentNotificationsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping the provider to this fragment keeps the same model across configuration changes.
        val notificationsViewModel =
            ViewModelProvider(this).get(NotificationsViewModel::class.java)

        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.tvLogin
        // Observing with the view's lifecycle removes the observer when the view is destroyed, and
        // the current value is delivered as soon as the view starts.
        notificationsViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it

        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view tree while the fragment lives on; using binding
        // after this throws.
        _binding = null
    }
}
