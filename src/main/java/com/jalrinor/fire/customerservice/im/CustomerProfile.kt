package com.jalrinor.fire.customerservice.im

/** 会话对应的客户资料。 */
data class CustomerProfile(
    val userId: String,
    val maskedPhone: String,
    val displayName: String,
    val identity: String,
    val rongCloudUserId: String,
) {
    /** 列表里显示的名字。 */
    val displayLabel: String get() = displayName

    /** 手机号（已打码）。 */
    val phone: String get() = maskedPhone

    /** 会员身份（数字代码或文字，见 [MembershipKinds]）。 */
    val membershipType: String get() = identity
}
