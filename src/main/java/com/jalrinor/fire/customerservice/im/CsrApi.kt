/*
 * Declares the customer-service backend calls, each returning a CsrResult. Every call except login
 * takes the agent's username and session token. login takes the username and passwordMd5 instead.
 * Query and edit calls also carry paging, group, phone, coupon or reminder arguments.
 */
package com.jalrinor.fire.customerservice.im

import org.json.JSONException

interface CsrApi {
    @Throws(JSONException::class)
    fun login(username: String, passwordMd5: String): CsrResult
    @Throws(JSONException::class)
    fun logout(username: String, token: String):       CsrResult

    @Throws(JSONException::class)
    fun check(username: String, token: String):        CsrResult
    @Throws(JSONException::class)
    fun getSendConfig(username: String, token: String): CsrResult

    @Throws(JSONException::class)
    fun listQuickReply(username: String, token: String, page: Int): CsrResult
    /**
     * Unlike the other methods, these three quick-reply writes declare no JSONException, so Java
     * callers are not forced to catch it.
     */
    fun createQuickReply(username: String, token: String, answer: String): CsrResult
    fun editQuickReply(username: String, token: String, id: Int, answer: String): CsrResult
    fun deleteQuickReply(username: String, token: String, id: Int): CsrResult

    /** 拉会话信息。 */
    @Throws(JSONException::class)
    fun getGroupInfo(username: String, token: String, groupIds: List<String>): CsrResult
    /** 改备注。 */
    @Throws(JSONException::class)
    fun editRemarks(username: String, token: String, groupId: String, remarks: String): CsrResult
    /** 搜索用户手机号。 */
    @Throws(JSONException::class)
    fun searchPhone(username: String, token: String, phone: String): CsrResult
    /** 优惠券列表。 */
    @Throws(JSONException::class)
    fun getCouponCatalog(username: String, token: String): CsrResult
    /** 发券。 */
    @Throws(JSONException::class)
    fun createCoupon(username: String, token: String, mpId: Int, groupId: String, priceId: String, remarks: String): CsrResult
    /** 发短信提醒。 */
    @Throws(JSONException::class)
    fun sendSmsRemind(username: String, token: String, groupId: String, sentTimeSeconds: Double): CsrResult
}
