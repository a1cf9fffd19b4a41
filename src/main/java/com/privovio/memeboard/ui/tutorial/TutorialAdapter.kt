/*
 * Shows a list of image link strings in a RecyclerView, one card per link, loading each with Glide
 * over a placeholder and running splashAnimation on its card. DiffCallback treats two items as the
 * same only when the strings are equal, so a changed link is removed and inserted rather than
 * rebound. Only the item at position 1 shows the hint group and passes clicks on its image or hint
 * button to the optional callback with its link.
 */
package com.privovio.memeboard.ui.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ItemMemeTutorialBinding
import com.privovio.memeboard.extension.splashAnimation

/**
 * 教學畫面Adapter
 */

class TutorialAdapter(private val onImageClickListener: ((String) -> Unit)? = null) :
    ListAdapter<String, TutorialAdapter.ImageViewHolder>(DiffCallback()) {
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemMemeTutorialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        getItem(position).let { image ->
            holder.bind(image, position)
        }
    }


    inner class ImageViewHolder(private val itemBinding: ItemMemeTutorialBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(link: String, position: Int) {
            //連接點擊欄位 將有overlap的icon做篩選
            val onClickListener = View.OnClickListener {
                // Clicks at any position other than 1 do nothing, and when no callback was given
                // the click at position 1 does nothing either.
                when (position) {
                    1 -> {
                        onImageClickListener?.invoke(link)
                    }
                    else -> {
                    }
                }
            }

            with(itemBinding) {
                // Set on every bind in both directions, because a recycled holder that once showed
                // position 1 would otherwise keep the hint visible.
                hintGroup.isVisible = position == 1

                // Both views share one listener, which replaces any listener left from a previous
                // bind of this holder.
                memeImageView.setOnClickListener(onClickListener)
                hintButton.setOnClickListener(onClickListener)
                splashCardView.splashAnimation()
                Glide.with(root.context)
                    .load(link)
                    .placeholder(R.drawable.preload_img)
                    .into(memeImageView)
            }
        }
    }
}
