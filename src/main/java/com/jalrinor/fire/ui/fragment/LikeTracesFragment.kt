/*
 * Shows the saved LikeTrace records from LikeTraceViewModel in a swipeable list, where the user
 * can refresh the list, preview a record or delete one. The adapter and the traceListLiveData
 * observer share viewModel.traceList: each result refills that list in place and then notifies the
 * adapter. searchTraces starts every load, first with "1" and afterwards with a new random UUID
 * string. Each row's right swipe menu has view at position 0 and delete at 1. Previewing returns
 * the trace to the hosting activity's caller and closes that activity.
 */
package com.jalrinor.fire.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.FragmentLikeTracesBinding
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.ui.adapter.LikeTraceRycAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.UUID

class LikeTracesFragment : Fragment() {
    private lateinit var binding: FragmentLikeTracesBinding
    private var mContext: Context? = null
    private var listData: List<LikeTrace> = arrayListOf()

    /**
     * The ViewModel is created lazily on first access and is scoped to this fragment.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(LikeTraceViewModel::class.java) }
    private lateinit var adapter: LikeTraceRycAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        binding = FragmentLikeTracesBinding.inflate(layoutInflater)
        mContext = activity
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swLayout.setOnRefreshListener(mRefreshListener)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        // The adapter gets the ViewModel's list object itself, so the clear and addAll calls in
        // the observer below become visible to it once notifyDataSetChanged runs.
        adapter = LikeTraceRycAdapter(requireContext(), viewModel.traceList)
        binding.recyclerView.adapter = adapter
        // The observer is tied to viewLifecycleOwner, so it stops receiving results when the
        // fragment's view is destroyed.
        viewModel.traceListLiveData.observe(viewLifecycleOwner,
            { result ->
                val results = result.getOrNull()
                // A null value means the load failed, and the old rows are left as they were.
                if (results != null) {
                    binding.recyclerView.visibility=View.VISIBLE
                    viewModel.traceList.clear()
                    viewModel.traceList.addAll(results)
                    adapter.notifyDataSetChanged()
                } else {
                    Toasts.showShort("2222222222")
                    result.exceptionOrNull()?.printStackTrace()
                }
                // The refresh spinner is stopped on both success and failure.
                binding.swLayout.isRefreshing = false
            })
        viewModel.searchTraces("1")
        binding.back.setOnClickListener {
            activity?.finish()
        }
    }


    /**
     * 下拉刷新
     */
    private val mRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            // After a 1200 ms delay, the refresh starts a new search with a fresh random UUID
            // string. The spinner is cleared here and again when the observer gets the result.
            Handler().postDelayed({
                //刷新逻辑
                Log.d(javaClass.name, ">>>>>>>>> SwipeRefreshLayout>")
                val uuid = UUID.randomUUID().toString()
                viewModel.searchTraces(uuid)
                binding.swLayout.isRefreshing = false
            }, 1200)
        }

    /**
     * Every position gets the same two right-side items, and each is as wide as the dp_100
     * dimension.
     */
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        val width = resources.getDimensionPixelSize(R.dimen.dp_100)
        val deleteItem = SwipeMenuItem(activity)
            .setBackground(R.drawable.btn_shape_in_like_points_red)
            .setImage(R.drawable.ic_action_delete)
            .setText("删除")
            .setTextColor(Color.WHITE)
            .setTextSize(14)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        val viewItem = SwipeMenuItem(activity)
            .setBackground(R.drawable.btn_shape_in_like_points)
            .setImage(R.drawable.eye)
            .setText("查看")
            .setTextColor(resources.getColor(R.color.colorPrimaryLight))
            .setTextSize(14)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        // The order of insertion sets menuBridge.position: view is 0 and delete is 1.
        rightMenu.addMenuItem(viewItem)
        rightMenu.addMenuItem(deleteItem)

    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position
        // Menu positions other than 0 and 1 are ignored.
        when (menuPosition) {
            0 ->
                viewData(adapterPosition)
            1 -> delData(adapterPosition)
        }
    }

    private fun viewData(position: Int) {
        // adapterPosition is used directly as an index into traceList.
        val trace = viewModel.traceList[position]
        activity?.apply {
            // The result data is the activity's own launching intent with the trace added to it.
            val intent = this.intent
            intent?.apply {
                putExtra("STATUS", "STATUS_PREVIEW_LIKE_TRACE")
                putExtra("likeTrace", trace)
                putExtra("likeTrace1", "333333")
                // Result code 1 is set before finish, so the caller receives it when this activity
                // closes.
                requireActivity().setResult(1, this);
                requireActivity().finish();
            }
        }
    }

    private fun delData(position: Int) {
        val trace = viewModel.traceList[position]
        // Because of the hasObservers check, only the first call registers the observer, and it
        // stays bound to the fragment's lifecycle, not the view's. Later deletes reuse that
        // observer.
        if (!viewModel.deleteLiveData.hasObservers()) viewModel.deleteLiveData.observe(this, { result:Result<String> ->
            // 处理结果
            if (result.isSuccess) {
                // After a successful delete, the list is loaded again with a new random key.
                viewModel.searchTraces(UUID.randomUUID().toString())
                Toasts.showShort("删除成功！")
            } else {
                Toasts.showShort("删除失败！")
            }
        })
        // The trace is deleted only after the user confirms. If trace.id is null, the !! throws at
        // that point.
        AlertDialog.Builder(activity)
            .setTitle("确定删除这条轨迹？")
            .setIcon(R.drawable.ic_delete_data)
            .setPositiveButton("确定") { dialog, which ->
                viewModel.deleteTrace(trace.id!!)
            }
            .setNegativeButton("取消") { dialog, which ->
                Toasts.showShort("成功取消！")
                dialog.dismiss()
            }
            .show()
    }
}
