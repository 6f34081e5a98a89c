/*
 * Shows a paged list of place search results for the query text and search kind passed in the
 * launching Intent. Kind 0 queries a VR point service and turns each JSON item into a PointModel.
 * Kind 1 queries a place-search URL, but first reuses a response cached in SPUtils under a key
 * built from the query, page size and page. Network callbacks run off the main thread, store
 * results in searchPoints and pTotal, and post a message to queryHandler, which rebinds the
 * ListView on the main thread. The previous and next labels change pPage and rerun the query, and
 * tapping a result opens MainMapActivity with that point.
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.GsonBuilder
import com.lxj.xpopup.R
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.ActivitySearchBinding
import com.jalrinor.fire.model.AmapPlaceResult
import com.jalrinor.fire.model.GVrPointEntity
import com.jalrinor.fire.model.PointModel
import com.jalrinor.fire.model.VRQueryResult
import com.jalrinor.fire.ui.adapter.SearchPointAdapter
import com.jalrinor.fire.utils.GeoUtils
import com.jalrinor.fire.utils.NetUtil
import com.jalrinor.fire.utils.SPUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

@Suppress("PrivatePropertyName")
class SearchActivity : AppCompatActivity() {
    private var _binding: ActivitySearchBinding? = null
    /**
     * Non-null only after onCreate inflates the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private var searchContent: String? = null
    /**
     * Each parse assigns a new list instead of clearing this one, so an adapter built earlier
     * keeps its own list.
     */
    private var searchPoints: MutableList<PointModel> = mutableListOf()
    var searchPointAdapter: SearchPointAdapter? = null
    private var pTotal: Int = 0
    /**
     * Passed to both URL builders as the page size and also forms part of the kind-1 cache key.
     */
    private var pOffset: Int = 10  // 默认每页条数
    private var pPage: Int = 1     // 默认当前页码
    /**
     * getIntExtra defaults to 0, so a missing extra selects the VR search; any value other than 0
     * or 1 runs no query.
     */
    private var searchKind: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        searchContent = intent.getStringExtra("name")
        searchKind = intent.getIntExtra("kind", 0)
        // Results always come back through a queued handler message, even on the cached path, so
        // they are shown only after onCreate has finished setting up the toolbar.
        doQueryPoi()

        binding.toolbar.title = "\"" + searchContent + "\"搜索结果"

        // 设置标题颜色
        binding.toolbar.setTitleTextColor(Color.WHITE)

        // 设置返回按钮
        val drawable: Drawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)!!
        // Tints the back arrow white to match the title colour.
        drawable.setColorFilter(resources.getColor(com.jalrinor.fire.R.color.white), PorterDuff.Mode.SRC_ATOP)
        binding.toolbar.navigationIcon = drawable
        // Back explicitly opens SearchViewActivity and finishes this screen, rather than relying
        // on the back stack.
        binding.toolbar.setNavigationOnClickListener {
            // 返回功能
            val intent1 = Intent(this@SearchActivity, SearchViewActivity::class.java)
            startActivity(intent1)
            finish()
        }

        binding.tvMorePre.setOnClickListener {
            // Keeps pPage at 1 or above.
            if (pPage > 1){
                pPage--
                doQueryPoi()
            }
        }

        binding.tvMoreNext.setOnClickListener {
            // Next does not compare against pTotal; the service's reply for that page decides what
            // is listed.
            pPage++
            doQueryPoi()
        }
    }

    ///////////////// 搜索 ////////////////////
    ///////////////////////////////////////////
    private fun doQueryPoi(){
        val builder = GsonBuilder()
        // This Gson instance converts each fastjson item, through its string form, into a
        // GVrPointEntity.
        val gson = builder.create()

        if (searchKind == 0) {
            NetUtil.doGet(
                GeoUtils.genSearchVrUrl(
                    "" + searchContent,
                    pOffset,
                    pPage
                ), object : Callback {
                    // Posts -1, which the handler shows as a network-failure toast.
                    override fun onFailure(call: Call, e: IOException) {
                        // 网络请求失败
                        queryHandler.sendEmptyMessage(-1)
                        Log.d(">>>>>>> 搜索失败", "onResponse: " + e.message)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // 网络请求成功
                        val body = response.body!!
                        val responseString  = body.string()
                        Log.d(">>>>>>> 搜索成功", "onResponse: $responseString")

                        val searchResult: VRQueryResult = JSON.parseObject(responseString, VRQueryResult::class.java)

                        val code = searchResult.code
                        // A missing or non-zero code returns without posting a message, so the
                        // list keeps the previous page's results.
                        if (code == null || code != 0) return
                        val vrPageData = searchResult.page
                        val list: MutableList<*> = vrPageData.list

                        searchPoints = mutableListOf()
                        for (i in list) {
                            // Each element must be a JSON object; any other type throws
                            // ClassCastException.
                            val vr = i as JSONObject
                            val pointEntity: GVrPointEntity = gson.fromJson(vr.toString(), GVrPointEntity::class.java)
                            searchPoints.add(PointModel(pointEntity.x, pointEntity.y, pointEntity.name))
                        }

                        pTotal = vrPageData.totalCount
                        // Message 1 tells the handler to rebind the list and labels.
                        queryHandler.sendEmptyMessage(1)
                    }
                })
        } else if (searchKind == 1) {
            // 高德地图搜索
            // 查看是否有缓存
            val result = SPUtils.get(FireApplication.context, "amap.query.result.$searchContent.$pOffset.$pPage", "")
            // The default "" means nothing is cached. For example, query "park" with page size 10
            // on page 2 is cached under amap.query.result.park.10.2.
            if (result != "") {
                val searchResult: AmapPlaceResult = JSONObject.parseObject(result.toString(), AmapPlaceResult::class.java)
                // Only a cached reply with status "1" is reused; otherwise the request goes to the
                // network.
                if (searchResult.status == "1") {
                    handleResult(searchResult)
                    return
                }
            }
            // 请求服务器
            NetUtil.doGet(
                GeoUtils.genSearchPoiUrl(
                    "" + searchContent,
                    pOffset,
                    pPage
                ), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // 网络请求失败
                        queryHandler.sendEmptyMessage(-1)
                        Log.d(">>>>>>> 搜索失败", "onResponse: " + e.message)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // 网络请求成功
                        val body = response.body!!
                        val responseString = body.string()
                        Log.d(">>>>>>> 搜索成功", "onResponse: $responseString")
                        val searchResult: AmapPlaceResult = JSONObject.parseObject(responseString, AmapPlaceResult::class.java)
                        // Status "0" posts message 0; any other status is treated as success and
                        // cached.
                        if (searchResult.status == "0") {
                            // 请求失败
                            queryHandler.sendEmptyMessage(0)
                            return
                        }
                        // 使用SP记住结果
                        SPUtils.put(
                            FireApplication.context,
                            "amap.query.result.$searchContent.$pOffset.$pPage",
                            JSONObject.toJSON(searchResult).toString()
                        )
                        handleResult(searchResult)
                    }
                })
        }
    }

    /**
     * Runs on the network thread or, for cached replies, on the main thread; it touches no views
     * and posts message 1 either way. Each location is an "x,y" string: "120.1,30.2" gives x =
     * 120.1 and y = 30.2.
     */
    private fun handleResult(searchResult: AmapPlaceResult) {
        val pois = searchResult.pois
        searchPoints = mutableListOf()
        for(poi in pois) {
            val x = "${poi.location}".split(",")[0].toDouble()
            val y = "${poi.location}".split(",")[1].toDouble()
            val name = poi.name
            searchPoints.add(PointModel(x, y, name))
        }
        // A null or non-numeric count throws here, and then no message is posted.
        pTotal =  searchResult.count!!.toIntOrNull()!!
        queryHandler.sendEmptyMessage(1)
    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that builds the
     * activity, which is the main thread. Views can therefore be updated here. Codes: -1 network
     * failure, 0 service status failure, 1 results ready.
     */
    private val queryHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                -1 -> {
                    Toasts.showShort("网络请求失败！")
                }

                1 -> {
                    Toasts.showShort("操作成功! 共${pTotal}条记录")

                    // 关联到界面
                    val points = searchPoints
                    searchPointAdapter = SearchPointAdapter(this@SearchActivity, points)
                    binding.lvSearchResult.adapter = searchPointAdapter
                    // 设置ListView的点击事件
                    binding.lvSearchResult.setOnItemClickListener { adapterView, view, position, l -> // 获取点击项的数据
                        val selectedItem = points[position]
                        // 创建意图
                        val intent = Intent(this@SearchActivity, MainMapActivity::class.java)
                        // If MainMapActivity is already in the task, the activities above it are
                        // cleared and it receives this intent.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // The coordinates are sent as a two-element [x, y] array.
                        intent.putExtra("poi_xy", doubleArrayOf(selectedItem.x, selectedItem.y))
                        intent.putExtra("poi_name", selectedItem.name)
                        intent.putExtra("STATUS", "STATUS_SEARCH")
                        startActivity(intent)
                        // 关闭当前active
                        finish()
                    }

                    binding.tvMoreCount.text = "共${pTotal}条"
                    binding.tvMorePage.text = pPage.toString()
                }

                0 -> Toasts.showShort("数据请求成功，但是返回状态为失败！")
                2 -> Toasts.showShort("2222")
                else -> Toasts.showShort("default1")
            }
        }
    }


    /**
     * Selecting a page has no effect.
     */
    private val mPageChangeListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
        }
    }

    /**
     * Serves fragments by index from the given list; getItem needs a non-null list and a valid
     * index.
     */
    private class PagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>?
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }

        override fun getCount(): Int {
            // A null list counts as zero pages.
            return fragments?.size ?: 0
        }
    }
}
