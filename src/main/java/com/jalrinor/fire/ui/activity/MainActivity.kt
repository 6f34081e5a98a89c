/*
 * Acts as the launch screen: it logs the launching intent to three push trace helpers, inflates
 * its layout, builds the map layer lists and then opens either the login screen or the map screen
 * before finishing itself. initData runs before that redirect, so the base, overlay and
 * live-object layer lists are already published through Global when the next activity starts. The
 * layer lists mix fixed built-in entries with user layers stored under the "urls" preference key.
 */
package com.jalrinor.fire.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.hutool.core.util.RandomUtil

import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.R
import com.jalrinor.fire.customerservice.im.HuaweiPushLog
import com.jalrinor.fire.customerservice.im.OppoPushTrace
import com.jalrinor.fire.customerservice.im.XiaomiPushTrace
import com.jalrinor.fire.databinding.ActivityMainBinding
import com.jalrinor.fire.model.BaseLayerModel
import com.jalrinor.fire.utils.Global
import com.jalrinor.fire.utils.SPUtils

/**
 * 启动入口：初始化图层数据，并根据登录状态跳转
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    var tdtToken = "YOUR_TDT_TOKEN"

    //天地图图层 token
    var tdtToken2 = "YOUR_TDT_TOKEN_2"

    var zhongkeToken = "YOUR_ZHONGKE_TOKEN"

    /**
     * 可随机选用的天地图 token
     */
    var tdtTokens =
            arrayOf("YOUR_TDT_TOKEN_1",
            "YOUR_TDT_TOKEN",
            "YOUR_TDT_TOKEN_3",
            "YOUR_TDT_TOKEN_4")

    /**
     * Picks one of the tokens uniformly with hutool's shared Random; nextInt(size) yields 0 to
     * size-1, so with four entries the index is 0 to 3, while an empty array would make nextInt(0)
     * throw IllegalArgumentException.
     */
    fun pickTokenTdt(): String {
        val random = RandomUtil.getRandom()
        val index = random.nextInt(tdtTokens.size)
        return tdtTokens[index]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 记录启动本页的 Intent（可能由推送拉起）
        HuaweiPushLog.logIntent("MainActivity 启动", intent)
        XiaomiPushTrace.logIntent("用户端", "MainActivity 启动", intent)
        OppoPushTrace.logIntent("用户端", "MainActivity 启动", intent)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()

        // Both preferences must be non-empty; missing either one sends the user to login, and only
        // when both are present does the map screen open.
        if (SPUtils.get(this@MainActivity, "token", "").toString().isEmpty()
            || SPUtils.get(this@MainActivity, "phone", "").toString().isEmpty()
        ) {
            // 没有token或手机号跳转到登入界面
            val intent = Intent(this@MainActivity, NewLoginActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // 有token跳转到首页，并带上启动 Intent 的参数
            val intent = Intent(this@MainActivity, MainMapActivity::class.java)
            // Copies the extras and data URI of the launching intent, such as one opened from a
            // notification, so the map screen receives the same parameters; a plain launcher start
            // has neither, and nothing is copied.
            this.intent?.extras?.let {
                intent.putExtras(it)
            }

            this.intent?.data?.let {
                intent.data = it
            }
            startActivity(intent)
            finish() // 执行完后杀死MainActivity
        }
    }

    //初始化数据
    fun initData() {
        // Three lists are filled in add order: base layers (imagery, road network, then saved user
        // layers), overlay layers (place-name labels) and live-object layers (teammates, drones,
        // patrol vehicles).
        val baseLayerList: ArrayList<BaseLayerModel> = ArrayList()
        val innerLayerList: MutableList<BaseLayerModel> = ArrayList()
        val nowLayerList: MutableList<BaseLayerModel> = ArrayList()
        tdtToken = pickTokenTdt()
        val tianDiTu = BaseLayerModel()
        tianDiTu.id = 1L
        tianDiTu.name = "天地图"
        tianDiTu.icon = BitmapFactory.decodeResource(
            resources, R.drawable.icon_layer_tdt
        )
        // The {z}, {y} and {x} placeholders are filled in per tile by the map, giving one tile URL
        // per zoom, row and column.
        tianDiTu.urlXyz =
            "http://t0.tianditu.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=" + tdtToken2
        tianDiTu.show = true
        baseLayerList.add(tianDiTu)

        val kVector = BaseLayerModel()
        kVector.id = 5L
        kVector.name = "天地图路网"
        kVector.icon = BitmapFactory.decodeResource(
            resources, R.drawable.icon_layer_tdt_road
        )
        kVector.urlXyz =
            "https://t0.tianditu.gov.cn/vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILECOL={x}&TILEROW={y}&TILEMATRIX={z}&tk=${tdtToken2}"
        baseLayerList.add(kVector)

        // Saved layers are appended after the two built-in base layers; each element is cast to
        // JSONObject, so a non-object element throws ClassCastException, and these layers get no
        // icon and leave show unset.
        val jsonArray = SPUtils.getJSONArray(this@MainActivity, "urls")
        for (o in jsonArray) {
            val jsonObject = o as JSONObject
            val basicLayer = BaseLayerModel()
            basicLayer.id = jsonObject.getLong("id")
            basicLayer.name = jsonObject.getString("name")
            basicLayer.urlXyz = jsonObject.getString("url")
            baseLayerList.add(basicLayer)
        }


        // The place-name labels go into the overlay list, not the base list, and start visible.
        val cva = BaseLayerModel()
        cva.id = 101L
        cva.name = "天地图地名"
        cva.icon = BitmapFactory.decodeResource(
            resources, R.drawable.icon_layer_mapbox
        )
        cva.urlXyz =
            "https://t0.tianditu.gov.cn/cva_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cva&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILECOL={x}&TILEROW={y}&TILEMATRIX={z}&tk=${tdtToken2}"
        cva.show = true
        innerLayerList.add(cva)

        val myLocation = BaseLayerModel()
        myLocation.id = 31L
        myLocation.name = "队友"
        myLocation.icon = BitmapFactory.decodeResource(
            resources, R.drawable.image_user_head
        )


        val result = BaseLayerModel()
        result.id = 32L
        result.name = "无人机"
        result.icon = BitmapFactory.decodeResource(
            resources, R.drawable.icon_zhichu_type_shoujitongxun
        )

        val analyseFeature = BaseLayerModel()
        analyseFeature.id = 33L
        analyseFeature.name = "巡逻车"
        analyseFeature.icon = BitmapFactory.decodeResource(
            resources, R.drawable.icon_zhichu_type_jiaotong
        )


        // These three entries carry only an id, name and icon, with no tile URL.
        nowLayerList.add(myLocation)
        nowLayerList.add(result)
        nowLayerList.add(analyseFeature)

        // The global lists are replaced as a whole, so a repeated launch does not duplicate
        // entries.
        Global.baseLayers = baseLayerList
        Global.innerLayers = innerLayerList
        Global.nowLayers = nowLayerList
        Log.e("TAG", "initData: " + Global.innerLayers)
        SPUtils.get(this@MainActivity, "token", "").toString()
        SPUtils.get(this@MainActivity, "userMobile", "").toString()
    }
}
