package com.jalrinor.fire.model

import com.alibaba.fastjson.JSONObject

/**
 * <p>
 * Description:VR 点位查询结果，code 0 为成功
 * </p>
 * The page's list keeps each point as a JSONObject; the caller reads them into GVrPointEntity.
 **/
class VRQueryResult {
    var code: Int? = null
    var page: Page = Page()

    class Page {
        var totalCount: Int = 0
        var list: MutableList<JSONObject> = ArrayList()
    }
}
