package com.jalrinor.fire.model

/**
 * <p>
 * Description:OpenScreenData
 * </p>
 **/
data class OpenScreenData(
    val poster_guide: PosterGuide? = null,
    val share_info: OpenScreenShareInfo? = null
)
