/*
 * Shows banner images as full-size pages of a ViewPager2. The caller hands a list to submitList,
 * and ListAdapter compares it with the current list through DIFF_CALLBACK. A banner with the same
 * id counts as the same page, and that page is redrawn only when one of its fields changed.
 * onCreateViewHolder builds a page that fills the pager, and onBindViewHolder loads the banner's
 * image_url into it through Glide.
 */
package com.coding.imagesliderwithdotindicatorviewpager2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.coding.imagesliderwithdotindicatorviewpager2.models.BannerDataModel

import national.digital.library.R
import national.digital.library.databinding.ImageItemLayoutBinding

/**
 * Pages of the home banner slider (a ViewPager2), one banner image per page, filled through
 * submitList.
 */
class ImageAdapter : ListAdapter<BannerDataModel, ImageAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    class ImageViewHolder(val binding: ImageItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ImageItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 refuses pages that do not fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Glide loads the image asynchronously and shows the sample cover until it arrives. It
        // caches both the original and the resized image on disk, and a new load into a recycled
        // page's view replaces the load left on it.
        Glide.with(holder.itemView.context)
            .load(getItem(position).image_url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.sample_book)
            .into(holder.binding.imageView)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BannerDataModel>() {
            // Equal ids mark the same banner, so a new image_url under an old id is rebound in
            // place instead of being treated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: BannerDataModel, newItem: BannerDataModel): Boolean =
                oldItem.id == newItem.id

            // Data class equality compares both id and image_url.
            override fun areContentsTheSame(oldItem: BannerDataModel, newItem: BannerDataModel): Boolean =
                oldItem == newItem
        }
    }
}
