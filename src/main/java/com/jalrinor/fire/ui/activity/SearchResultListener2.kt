/*
 * Works like SearchResultListener: successful results go straight to the activity's
 * onSearchResult, unchanged.
 */
package com.jalrinor.fire.ui.activity

import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.tdt.Pois

class SearchResultListener2(private val activity:MainMapActivity) : Future<List<Pois>> {
    override fun onSuccess(results: List<Pois>) {
        activity.onSearchResult(results)
    }

    override fun onError(e: Exception?) {

    }
}
