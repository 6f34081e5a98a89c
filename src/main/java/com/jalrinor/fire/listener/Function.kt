package com.jalrinor.fire.listener

/**
 * <p>
 * Description:Function
 * </p>
 **/

interface Function {
    /**
     * Generic callback. data may be null, so receivers must check it before casting.
     */
    fun onCall(type: Int, data: Any?)
}
