/*
 * Shows MemeImage thumbnails in a RecyclerView list. ListAdapter compares each submitted list with
 * DiffCallback, and every row is inflated from ItemMemeBinding. Binding a row loads its thumbnail
 * into the image view and passes taps to the optional callback.
 */
package com.privovio.memeboard.ui.memepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.databinding.ItemMemeBinding
import com.privovio.memeboard.extension.setCollectionImage

class MemeAdapter(
    private val onImageClickListener: ((MemeImage) -> Unit)? = null
) : ListAdapter<MemeImage, MemeAdapter.MemeViewHolder>(
    DiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemMemeBinding.inflate(layoutInflater, parent, false)
        return MemeViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: MemeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both checks use data-class equality, so an item whose thumbnail or rawUrl changes is treated
     * as a different item, not an updated one.
     */
    class DiffCallback : DiffUtil.ItemCallback<MemeImage>() {
        override fun areItemsTheSame(oldItem: MemeImage, newItem: MemeImage): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MemeImage, newItem: MemeImage): Boolean =
            oldItem == newItem
    }


    /**
     * It is inner so that bind can reach the adapter's click callback.
     */
    inner class MemeViewHolder(private val itemBinding: ItemMemeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(memeImage: MemeImage) {
            with(itemBinding.memeImageView) {
                // This is set on every bind, so a recycled view reports the item it now shows.
                // With no callback, a tap does nothing.
                setOnClickListener {
                    onImageClickListener?.invoke(memeImage)
                }
                val uri = memeImage.thumbnail
                setCollectionImage(itemBinding.root.context, uri)
            }
        }
    }

}
