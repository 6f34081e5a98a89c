/*
 * Holds one point-of-interest record as mutable properties. Text fields start as null and list
 * fields start as empty lists, so callers can iterate the lists without null checks but must check
 * each string before use.
 */
package com.jalrinor.fire.model

/**
 * <p>
 * Description:AmapPoi
 * </p>
 **/

class AmapPoi {
    var address: String? = null
    var distance: List<String> = emptyList()
    var biz_ext: List<String> = emptyList()
    var importance: List<String> = emptyList()
    var name: String? = null
    var adname: String? = null
    var location: String? = null
    var cityname: String? = null
    var type: String? = null
    var biz_type: List<String> = emptyList()
    var shopinfo: String? = null
    var poiweight: List<String> = emptyList()
    var typecode: String? = null
    var id: String? = null
    var shopid: List<String> = emptyList()
    var photos: List<String> = emptyList()
    var pname: String? = null
}
