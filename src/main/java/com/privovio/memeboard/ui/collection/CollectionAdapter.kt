/*
 * Shows CollectionItem rows in a RecyclerView and diffs submitted lists by image URL, so rows keep
 * their identity across updates. Each bound row wires its image: a long press fires the long-press
 * callback only outside edit mode, and a tap fires the click callback only in edit mode. The
 * selector's visibility follows isEditable and the overlay follows isSelected. Either callback may
 * be null, in which case that gesture does nothing.
 */
package com.privovio.memeboard.ui.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.databinding.ItemCollectionBinding
import com.privovio.memeboard.extension.setCollectionImage

class CollectionAdapter(
    private val onImageClickListener: ((item: CollectionItem) -> Unit)? = null
    , private val onLongPressedListener: ((item: CollectionItem) -> Unit)? = null
) : ListAdapter<CollectionItem, CollectionAdapter.CollectionViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val itemBinding = ItemCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<CollectionItem>() {
        override fun areItemsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
            // Two items with the same imageUrl count as one row, so duplicate URLs in a list are
            // treated as the same item.
            return oldItem.imageUrl == newItem.imageUrl
        }

        override fun areContentsTheSame(oldItem: CollectionItem, newItem: CollectionItem): Boolean {
            // Data class equality covers isEditable and isSelected, so toggling edit mode or
            // selection rebinds the row.
            return oldItem == newItem
        }
    }

    inner class CollectionViewHolder(private val itemBinding: ItemCollectionBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(collectionItem: CollectionItem) {
            with(itemBinding.memeImageView) {
                // Listeners are set again on every bind so that they capture the current item and
                // its flags rather than those of a recycled row.
                setOnLongClickListener {
                    if (!collectionItem.isEditable) {
                        onLongPressedListener?.invoke(collectionItem)
                    }
                    // Returning true consumes the long press even when no callback runs, so a
                    // click is not also performed afterwards.
                    return@setOnLongClickListener true
                }
                setOnClickListener {
                    if (collectionItem.isEditable) {
                        onImageClickListener?.invoke(collectionItem)
                    }
                }
            }
            itemBinding.selectorImageView.isSelected = collectionItem.isSelected
            itemBinding.selectorImageView.visibility = if (collectionItem.isEditable) View.VISIBLE else View.GONE
            // The overlay depends only on isSelected, not on isEditable, so a selected item keeps
            // it even outside edit mode.
            itemBinding.editModeView.visibility = if (collectionItem.isSelected) View.VISIBLE else View.GONE
            itemBinding.memeImageView.setCollectionImage(itemBinding.root.context, collectionItem.imageUrl)
        }

    }
}
