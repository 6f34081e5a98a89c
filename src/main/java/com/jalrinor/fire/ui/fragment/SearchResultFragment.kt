/*
 * Shows a search result panel backed by the activity-scoped SearchResultViewModel, so the hosting
 * activity and any other fragment using activityViewModels() share the same instance. onCreateView
 * inflates the binding first. onViewCreated then hands the lifecycle owner, the view model and the
 * fragment to the layout's data variables, and wires the cancel button. The cancel button only
 * hides the panel by setting the view model's visibility to false.
 */
package com.jalrinor.fire.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalrinor.fire.databinding.FragmentSearchResultBinding

/**
 * 类描述：搜索结果页面
 */
class SearchResultFragment : Fragment() {
    companion object {
        fun newInstance(): SearchResultFragment {
            return SearchResultFragment()
        }
    }

    private var binding: FragmentSearchResultBinding? = null

    // 通过activityViewModels() 获取所在 activity 的 viewmodel
    private val sharedAddPoiViewModel: SearchResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // 设置data xml 文件中绑定的数据
            lifecycleOwner = viewLifecycleOwner
            viewModel = sharedAddPoiViewModel
            // Exposes the fragment itself to the layout's data variable.
            searchResultFragment = this@SearchResultFragment
            initBtns() // 初始化按钮监听
        }
    }


    // 初始化按钮事件
    private fun initBtns() {
        // The !! assumes this runs after onCreateView has assigned binding; here it is only called
        // from onViewCreated.
        binding!!.apply {
            // 关闭 或者 取消按钮
            mbtnCancel.setOnClickListener {
                sharedAddPoiViewModel.setVisible(false)
            }
        }
    }

}
