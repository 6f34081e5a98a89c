/*
 * Runs a place search screen that keeps a local history of submitted queries and shares its search
 * state with the host activity through SearchViewModel. Submitting a query deletes any stored row
 * with the same text, stores it again, reloads historyRecords from SQLUtils, rebuilds the history
 * list with the current text filter, and asks the view model to search. Results arrive through
 * placeLiveData and are copied into the view model's placeList, which the result adapter displays.
 * Tapping a result opens MainMapActivity with the point's coordinates and name. initDB must run
 * before initData, because initData dereferences sqlite with !!.
 */
package com.jalrinor.fire.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.FragmentSearchBinding
import com.jalrinor.fire.ui.activity.MainMapActivity
import com.jalrinor.fire.ui.adapter.SearchedPointAdapter
import com.jalrinor.fire.utils.LoggerUtil
import com.jalrinor.fire.utils.SQLUtils

class SearchFragment : Fragment() {

    private lateinit var binding: FragmentSearchBinding
    /**
     * Scoped to the host activity, so search kind, visibility and results are shared with that
     * activity rather than owned by this view.
     */
    private val sharedSearchViewModel: SearchViewModel by activityViewModels()
    var historyListAdapter: ArrayAdapter<String>? = null
    var searchedPointAdapter: SearchedPointAdapter? = null
    var tv_favorite_point: TextView? = null

    private val FAVORITE_POINT = 4

    var mFatherContextName: String? = null
    var sqlite: SQLUtils? = null

    /**
     * Handed to historyListAdapter as its item list, so adapter changes and initData can touch the
     * same storage.
     */
    private val historyRecords = ArrayList<String>()

    companion object {

        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = sharedSearchViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.searchFragment = this
        val loadingProgressBar = binding.loading
        // Closing goes through the shared view model instead of this fragment popping itself.
        binding.searchToolbar.setNavigationOnClickListener { sharedSearchViewModel.setVisible(false) }

        //初始化搜索历史
        initDB()
        initData()
        // Each row is inflated from item_search_history; the item click listener below depends on
        // that row being a TextView.
        historyListAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_search_history, historyRecords)
        binding.historyListView.setAdapter(historyListAdapter)
        //开启过滤
        binding.historyListView.setTextFilterEnabled(true)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Order matters here: store the query, reload history, refresh the list, then start
            // the remote search and show the spinner.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (TextUtils.isEmpty(query)) {
                    binding.historyListView.clearTextFilter()
                } else {
                    binding.historyListView.setFilterText(query)
                }
                try {
                    if (sqlite != null) {
                        // Deleting before inserting keeps at most one row per query text, so
                        // repeats do not pile up in the history.
                        sqlite?.deleteByText(query)
                        val insertResult = sqlite?.insertNewSearchHistory(query)
                        Log.e("insert", "$insertResult$query")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                initData()
                refreshHistoryAdapter()
                // Returning false lets SearchView still run its own default submit handling.
                historyListAdapter!!.notifyDataSetChanged()
                //搜索
                val keyword = binding.searchView.query.toString()
                sharedSearchViewModel.searchPlaces(keyword)
                loadingProgressBar.visibility = View.VISIBLE
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Any edit hides the previous results until the next submit brings new ones.
                sharedSearchViewModel.setResultVisible(false)
                initData()
                if (!TextUtils.isEmpty(newText)) {
                    binding.historyListView.setFilterText(newText)
                    // The kind chooser appears whenever there is text; each kind button hides it
                    // again.
                    binding.llSearchKind.visibility = View.VISIBLE
                } else {
                    binding.historyListView.clearTextFilter()
                }
                return false
            }
        })

        val history_tv = binding.tvHistory
        Log.d(">>>>>>>>>>", "onCreate: history_tv" + history_tv.transitionName)
        binding.tvHistory.setOnClickListener { v: View? ->
            sqlite!!.deleteAllData()
            initData()
            refreshHistoryAdapter()
            historyListAdapter!!.notifyDataSetChanged()
        }
        //历史记录 点击事件

        binding.historyListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // setQuery with submit false only fills the field; it fires onQueryTextChange but
                // does not search.
                val text = (view as TextView).text
                binding.searchView.setQuery(text as String, false)
            }
        }
        binding.tvAddr.setOnClickListener {
            // Kind codes follow the hint text: 2 is address, 0 is VR places, 1 is points of
            // interest.
            sharedSearchViewModel.setSearchKind(2)
            binding.llSearchKind.visibility = View.GONE
            binding.searchView.queryHint = "搜索地址"
        }
        binding.tvVr.setOnClickListener {
            sharedSearchViewModel.setSearchKind(0)
            binding.llSearchKind.visibility = View.GONE
            binding.searchView.queryHint = "搜索VR地点"
        }
        binding.tvPoi.setOnClickListener {
            sharedSearchViewModel.setSearchKind(1)
            binding.llSearchKind.visibility = View.GONE
            binding.searchView.queryHint = "搜索兴趣点"
        }
        // The adapter holds the view model's placeList itself, so the observer below can mutate
        // that list and call notify without rebuilding the adapter.
        searchedPointAdapter = SearchedPointAdapter(
            requireContext(),
            sharedSearchViewModel.placeList
        )
        binding.lvSearchResult.adapter = searchedPointAdapter
        binding.lvSearchResult.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // Position i indexes the same placeList that the adapter is showing.
                val point = sharedSearchViewModel.placeList[i]
                val intent = Intent(requireContext(), MainMapActivity::class.java)
                // CLEAR_TOP reuses an existing MainMapActivity in the task and finishes the
                // activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra(
                    "poi_xy",
                    if (point.longitude != null && point.latitude != null) doubleArrayOf(
                        point.longitude!!,
                        point.latitude!!
                    ) else null
                )
                intent.putExtra("poi_name", point.name)
                intent.putExtra("STATUS", "STATUS_SEARCH")
                startActivity(intent)
                sharedSearchViewModel.setVisible(false)
            }
        }
        // Bound to the view lifecycle, so no updates reach a destroyed view.
        sharedSearchViewModel.placeLiveData.observe(viewLifecycleOwner) { result ->
            val data = result.getOrNull()
            if (data != null) {
                sharedSearchViewModel.setResultVisible(true)
                // Clear then addAll replaces the results instead of appending to the last search.
                sharedSearchViewModel.placeList.clear()
                sharedSearchViewModel.placeList.addAll(data.list)
                searchedPointAdapter!!.notifyDataSetChanged()
            } else {
                // A null payload or a failed result ends up here, with a toast and the stack
                // trace.
                Toasts.showShort("未能查询到任何地点")
                result.exceptionOrNull()?.printStackTrace()
            }
            // Runs on both branches, so the spinner never stays visible after a result arrives.
            loadingProgressBar.visibility = View.GONE
        }
    }

    fun initDB() {
        // Built from the application context rather than the fragment's own context.
        val lightDatabase =
            SQLUtils(FireApplication.context)
        sqlite = lightDatabase
    }

    fun initData() {
        // Reads every stored row's text column in cursor order into historyRecords, replacing what
        // it held before.
        val cursor = sqlite!!.selectAllData()
        historyRecords.clear()
        while (cursor.moveToNext()) {
            val index = cursor.getColumnIndex("text")
            val temp = cursor.getString(index)
            historyRecords.add(temp)
        }
        cursor.close()
        historyRecords.distinct()
        LoggerUtil.d(historyRecords.toString())
    }

    private fun refreshHistoryAdapter() {
        // Copied first because the adapter's clear() may empty the very list it was given, which
        // can be historyRecords.
        val records = ArrayList(historyRecords)
        historyListAdapter!!.clear()
        historyListAdapter!!.addAll(records)
        // Reapplies the ListView's current text filter, so the rebuilt list still matches what the
        // user has typed.
        historyListAdapter!!.filter.filter(binding.historyListView.textFilter)
    }
}
