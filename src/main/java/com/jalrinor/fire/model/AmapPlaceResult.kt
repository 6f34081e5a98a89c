package com.jalrinor.fire.model

/**
 * <p>
 * Description:高德 place/text 接口返回结果
 * </p>
 * status is "1" on success and "0" on failure; count is the total number of hits as text.
 **/
class AmapPlaceResult {
    var status: String? = null
    var info: String? = null
    var count: String? = null
    var pois: List<AmapPoi> = emptyList()
}
