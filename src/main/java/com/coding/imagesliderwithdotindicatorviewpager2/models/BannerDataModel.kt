package com.coding.imagesliderwithdotindicatorviewpager2.models

import com.google.gson.annotations.SerializedName

/**
 * One banner of the home slider: its id and the address of its image.
 */
data class BannerDataModel(
    @SerializedName("id") val id: Int,
    @SerializedName("image_url") val image_url: String
)
