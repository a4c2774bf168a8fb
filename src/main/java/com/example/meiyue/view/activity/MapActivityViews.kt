package com.example.meiyue.view.activity

import android.view.View

/**
 * Shows the POI result list (with its pull-to-refresh frame) when a search found places, and hides it before the
 * first answer or when nothing was found, so the map is not covered by an empty list.
 */
fun MapActivity.showRecyclerView(show: Boolean) {
    val visibility = if (show) View.VISIBLE else View.GONE
    refreshLayout?.visibility = visibility
    recyclerView?.visibility = visibility
}
