/*
 * Shows a swipe-to-refresh list of LikePoint records kept in LikePointsViewModel, with a
 * right-swipe menu on each row for viewing or deleting a point. A search sends a query to the view
 * model, and pointListLiveData delivers a Result; the observer copies a successful collection into
 * viewModel.pointList and redraws the adapter built on that list. Menu index 0 returns the chosen
 * point to the hosting activity through its intent and finishes it. Menu index 1 asks for
 * confirmation and then calls deletePoint; a successful delete starts a new search. The order in
 * which menu items are added must match the indices handled in the click listener.
 */
package com.jalrinor.fire.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.FragmentLikePointsBinding
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.ui.adapter.LikePointRycAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.UUID

class LikePointsFragment : Fragment() {
    /**
     * Created lazily on first use and scoped to this fragment, so pointList outlives view
     * recreation.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(LikePointsViewModel::class.java) }
    private var mContext: Context? = null
    private var listData: MutableList<LikePoint> = mutableListOf()
    private lateinit var adapter: LikePointRycAdapter
    private lateinit var binding: FragmentLikePointsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        binding = FragmentLikePointsBinding.inflate(layoutInflater)
        mContext = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swLayout.setOnRefreshListener(mRefreshListener)

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        // The adapter is built on viewModel.pointList, the same list the observer below clears and
        // refills in place.
        adapter = LikePointRycAdapter(requireContext(), viewModel.pointList)
        binding.recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.pointListLiveData.observe(viewLifecycleOwner) { result ->
            val traceList = result.getOrNull()
            // getOrNull is null both for a failure and for a success that carries a null
            // collection, so both cases take the else branch.
            if (traceList != null) {
                binding.recyclerView.visibility = View.VISIBLE
                // The list is refilled in place rather than replaced, so the adapter keeps the
                // list it was given.
                viewModel.pointList.clear()
                viewModel.pointList.addAll(traceList)
                adapter.notifyDataSetChanged()
            } else {
                Toasts.showShort("2222222222")
                result.exceptionOrNull()?.printStackTrace()
            }
            // The spinner stops on success and on failure alike.
            binding.swLayout.isRefreshing = false
        }
        // Each search sends a fresh random UUID string, which the view model passes unchanged to
        // the repository.
        viewModel.searchPoints(UUID.randomUUID().toString())

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    /**
     * 刷新监听。
     */
    private val mRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // The no-argument Handler posts to the current thread's looper. After 1200 ms it starts a
        // search and clears the spinner; the observer clears it again when the result arrives.
        Handler().postDelayed({
            viewModel.searchPoints(UUID.randomUUID().toString())
            binding.swLayout.isRefreshing = false
        }, 1200)
    }

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private val swipeMenuCreator =  SwipeMenuCreator { leftMenu, rightMenu, viewType ->
        val width = resources.getDimensionPixelSize(R.dimen.dp_100)
        // Each menu item is as tall as its row and as wide as the dp_100 dimension.
        val height = ViewGroup.LayoutParams.MATCH_PARENT

        run {
            val deleteItem =
                SwipeMenuItem(activity).setBackground(R.drawable.btn_shape_in_like_points_red) // 背景。
                    .setImage(R.drawable.ic_action_delete) // 图标。
                    .setText("删除") // 文字。
                    .setTextColor(resources.getColor(R.color.white)) // 文字颜色。
                    .setTextSize(14) // 文字大小。
                    .setWidth(width)
                    .setHeight(height)
            val eyeItem =
                SwipeMenuItem(activity).setBackground(R.drawable.btn_shape_in_like_points) // 背景。
                    .setImage(R.drawable.eye) // 图标。
                    .setText("查看") // 文字。
                    .setTextColor(resources.getColor(R.color.colorPrimaryLight)) // 文字颜色。
                    .setTextSize(14) // 文字大小。
                    .setWidth(width)
                    .setHeight(height)
            // The eye item is added first, so it gets index 0 and delete gets index 1, matching
            // the when in mMenuItemClickListener.
            rightMenu.addMenuItem(eyeItem)
            rightMenu.addMenuItem(deleteItem)
        }
    }

    /**
     * RecyclerView的Item中的Menu菜单的点击监听。
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        // The index is counted within the menu. Any index other than 0 or 1 does nothing.
        when (menuBridge.position) {
                0 -> viewData(adapterPosition)
                1 -> delData(adapterPosition)
            }
    }

    private fun viewData(position:Int){
        // The adapter position is used directly as an index into pointList, so the list and the
        // adapter must stay in step.
        val likePoint = viewModel.pointList[position]
        // If there is no activity or intent, the block is skipped. Otherwise the intent gains
        // STATUS and likePoint extras, is set as the result with code 1, and the activity
        // finishes.
        activity?.intent?.apply {
            putExtra("STATUS", "STATUS_PREVIEW_LIKE_POINT")
            putExtra("likePoint", likePoint)
            requireActivity().setResult(1,this)
            requireActivity().finish()
        }
        // This runs even when no intent was available, so the screen closes in every case.
        activity?.finish()
    }
    private fun delData(position:Int) {
        val likePoint = viewModel.pointList[position]
        // The observer is registered only on the first delete, because of the hasObservers check,
        // so repeated deletes do not stack observers. It is bound to the fragment, not to its
        // view.
        val deleteTaskList = viewModel.deleteLiveData
        //接收删除结果并更新视图
        if (!deleteTaskList.hasObservers()) deleteTaskList.observe(this) { result ->
            if (result.isSuccess) {
                // On success, the list is reloaded so the deleted row disappears.
                viewModel.searchPoints(UUID.randomUUID().toString())
                Toasts.showShort("删除成功！")
            } else {
                Toasts.showShort("删除失败！")
            }
        }
        // Deletion is requested only from the positive button. likePoint.id!! throws if the point
        // has no id.
        AlertDialog.Builder(activity)
            .setTitle("确定删除这个点吗？")
            .setIcon(R.drawable.ic_delete_data)
            .setPositiveButton("确定"){ _, _ ->
                viewModel.deletePoint(likePoint.id!!)
            }.setNegativeButton("取消"){ dialogInterface, _ ->
                Toasts.showShort("成功取消！")
                // Cancelling shows a toast, then closes the dialog without touching the data.
                dialogInterface.dismiss()
            }.show()
    }
}
