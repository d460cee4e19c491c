/*
 * Caches the image view and the ExposureLayout of one banner item layout, looked up once when the
 * holder is created.
 */
package com.jalvilia.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalvilia.widget.ExposureLayout
import com.pointsculture.finovel.R

/**
 * Banner布局
 */
class BannerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imageView: ImageView = view.findViewById(R.id.banner_image)!!
    var exposureLayout : ExposureLayout = view.findViewById(R.id.exposureLayout)!!
}
