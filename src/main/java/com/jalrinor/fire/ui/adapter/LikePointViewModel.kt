/*
 * Keeps a mutable LikePoint list in an AndroidX ViewModel, which outlives its owner's
 * configuration changes.
 */
package com.jalrinor.fire.ui.adapter

import androidx.lifecycle.ViewModel
import com.jalrinor.fire.model.LikePoint

class LikePointViewModel : ViewModel() {

    //显示的收藏点数据集
    val likePointList = ArrayList<LikePoint>()

}
