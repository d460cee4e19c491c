/*
 * Base banner adapter for Banner items whose holders all inflate item_banner_image_list;
 * subclasses supply how each item is bound.
 */
package com.jalvilia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalvilia.net.response.Banner
import com.pointsculture.finovel.R
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner适配器基例
 */
abstract class BannerImageAdapter(list: List<Banner>?) :
    BannerAdapter<Banner, BannerImageHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        // Inflated with attachToRoot false, since the banner's RecyclerView attaches the item view
        // itself.
        val view =
            LayoutInflater.from(parent!!.context).inflate(R.layout.item_banner_image_list, parent, false)
        return BannerImageHolder(view)
    }
}
