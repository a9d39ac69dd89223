package com.coding.imagesliderwithdotindicatorviewpager2.models

import com.google.gson.annotations.SerializedName

/**
 * Answer of fetchBannerData: status 1 on success, with the banners to slide under data.
 */
data class BannerModel(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: List<BannerDataModel>?
)
