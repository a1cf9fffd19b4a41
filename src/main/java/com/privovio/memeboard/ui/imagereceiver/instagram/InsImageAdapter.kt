/*
 * Shows collection items as a grid or list of images in a RecyclerView, with a selection marker
 * and an edit overlay on each. DiffUtil matches items by their image URL so list updates can be
 * animated, and each bound row sends clicks to the optional listener with its current item.
 */
package com.privovio.memeboard.ui.imagereceiver.instagram

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.databinding.ItemInsImageBinding
import com.privovio.memeboard.extension.setCollectionImage
import com.privovio.memeboard.ui.collection.CollectionItem

class InsImageAdapter constructor(
    private val onImageClickListener: ((CollectionItem) -> Unit)? = null,
) : ListAdapter<CollectionItem, InsImageAdapter.InsImageViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<CollectionItem>() {

        /**
         * Two items count as the same entry when their URLs match, even if other fields such as
         * the selected state differ.
         */
        override fun areItemsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }

        /**
         * Compares with equals, so a change in isSelected alone causes the row to be bound again.
         */
        override fun areContentsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class InsImageViewHolder(private val itemBinding: ItemInsImageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(collectionItem: CollectionItem) {
            // The listener is set again on every bind, so a reused holder always reports the item
            // it currently shows.
            itemBinding.root.setOnClickListener {
                onImageClickListener?.invoke(collectionItem)
            }
            itemBinding.selectorImageView.isSelected = collectionItem.isSelected
            // The edit overlay appears only on selected items and matches the selector's state.
            itemBinding.editModeView.isVisible = collectionItem.isSelected
            itemBinding.memeImageView.setCollectionImage(
                itemBinding.root.context,
                collectionItem.imageUrl,
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsImageViewHolder {
        val itemBinding =
            ItemInsImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InsImageViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: InsImageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
