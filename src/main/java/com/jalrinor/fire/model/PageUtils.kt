/*
 * Serializable results page; list is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.jalrinor.fire.model

import java.io.Serializable

/**
 * 分页实体
 */
class PageUtils<T> : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
    var totalCount = 0
    var pageSize = 0
    var totalPage = 0
    var currPage = 0
    lateinit var list: List<T>
}
