/*
 * Inflates a static list layout and creates a SearchResultListViewModel scoped to this fragment
 * rather than the activity, so its state is not shared with other screens. No binding or observer
 * links the layout to that view model.
 */
package com.jalrinor.fire.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalrinor.fire.R

/**
 * 类描述：搜索结果展示页面
 */
class SearchResultListFragment : Fragment() {
    companion object {
        fun newInstance(): SearchResultListFragment {
            return SearchResultListFragment()
        }
    }

    private var viewModel: SearchResultListViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_result_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) returns the same instance across configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this).get(SearchResultListViewModel::class.java)
    }

}
