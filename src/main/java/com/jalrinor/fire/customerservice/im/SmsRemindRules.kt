package com.jalrinor.fire.customerservice.im

/** 短信提醒的参数规则。 */
object SmsRemindRules {

    /** 消息发送时间：毫秒转为秒（保留小数）。 */
    fun sentTimeSeconds(ms: Long): Double = ms / 1000.0
}
