/*
 * Account fields from login and user-info replies; each starts null until set.
 */
package com.jalrinor.fire.model

/**
 * <p>
 * Description:用户信息
 * </p>
 **/
class UserModel {
    var userId: Long? = null
    var username: String? = null
    var mobile: String? = null
    var password: String? = null
    var teamId: Long? = null
}
