package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.databinding.ActivitySearchViewBinding
import com.jalrinor.fire.utils.SQLUtils

/**
 * The search input: a query box over the search history. tvVr and tvPoi pick what is searched
 * (0 VR places, 1 points of interest, as SearchActivity reads "kind"). Submitting stores the text
 * in the history, opens SearchActivity with "name" and "kind" and closes this screen, since
 * SearchActivity's back opens a new one.
 */
class SearchViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchViewBinding
    private var sqlite: SQLUtils? = null
    private val historyRecords = ArrayList<String>()
    private var historyListAdapter: ArrayAdapter<String>? = null

    /**
     * 0 VR places, SearchActivity's own default for a missing kind; 1 points of interest.
     */
    private var searchKind = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.searchToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.searchToolbar.setNavigationOnClickListener { finish() }
        binding.searchView.queryHint = "搜索VR地点"

        sqlite = SQLUtils(FireApplication.context)
        initData()
        // The adapter wraps historyRecords, which initData refills in place.
        historyListAdapter = ArrayAdapter<String>(this, R.layout.item_search_history, historyRecords)
        binding.historyListView.adapter = historyListAdapter
        binding.historyListView.isTextFilterEnabled = true

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Delete before insert keeps each text stored once.
                sqlite?.deleteByText(query)
                sqlite?.insertNewSearchHistory(query)
                val intent = Intent(this@SearchViewActivity, SearchActivity::class.java)
                intent.putExtra("name", query)
                intent.putExtra("kind", searchKind)
                startActivity(intent)
                finish()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    binding.historyListView.clearTextFilter()
                } else {
                    binding.historyListView.setFilterText(newText)
                }
                return false
            }
        })

        binding.tvHistory.setOnClickListener {
            sqlite!!.deleteAllData()
            initData()
            // Once filtered, the adapter shows its own copy of the rows, so a new one is set.
            historyListAdapter = ArrayAdapter<String>(this, R.layout.item_search_history, historyRecords)
            binding.historyListView.adapter = historyListAdapter
            historyListAdapter!!.notifyDataSetChanged()
        }
        // A history row only fills the box; the search starts on submit.
        binding.historyListView.setOnItemClickListener { _, view, _, _ ->
            binding.searchView.setQuery((view as TextView).text, false)
        }
        binding.tvVr.setOnClickListener {
            searchKind = 0
            binding.searchView.queryHint = "搜索VR地点"
        }
        binding.tvPoi.setOnClickListener {
            searchKind = 1
            binding.searchView.queryHint = "搜索兴趣点"
        }
    }

    override fun onDestroy() {
        sqlite?.close()
        super.onDestroy()
    }

    private fun initData() {
        historyRecords.clear()
        sqlite!!.selectAllData().use { cursor ->
            val index = cursor.getColumnIndex("text")
            while (cursor.moveToNext()) {
                historyRecords.add(cursor.getString(index))
            }
        }
    }
}
