package com.jalrinor.fire.model

/**
 * <p>
 * Description:PosterGuide
 * </p>
 **/
data class PosterGuide(
    val cycle: Int = 0,
    val status: Int = 0
)
