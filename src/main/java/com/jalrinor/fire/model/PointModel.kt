package com.jalrinor.fire.model

/**
 * <p>
 * Description:搜索结果中的一个地点
 * </p>
 * x is the longitude and y the latitude.
 **/
class PointModel(
    var x: Double,
    var y: Double,
    var name: String?
)
