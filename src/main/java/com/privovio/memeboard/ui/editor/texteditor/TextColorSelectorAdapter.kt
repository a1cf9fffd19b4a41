/*
 * Shows text color options in a RecyclerView list and passes a tapped option to the caller's
 * callback. Submitted lists are diffed with DiffUtilCallback, which keys rows by color. Because of
 * that, changing only which option is selected rebinds just the rows whose flag flipped. Each row
 * fills its card with the option's color and shows the selection marker only when isSelected is
 * true.
 */
package com.privovio.memeboard.ui.editor.texteditor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.databinding.ItemTextColorBinding
import com.privovio.memeboard.ui.editor.data.ColorOption

class TextColorSelectorAdapter(
    private val onOptionSelect: (ColorOption) -> Unit
) : ListAdapter<ColorOption, TextColorSelectorAdapter.TextColorOptionViewHolder>(DiffUtilCallback()) {

    class TextColorOptionViewHolder(
        private val itemBinding: ItemTextColorBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            colorOption: ColorOption,
            onOptionSelect: (ColorOption) -> Unit
        ) {
            itemBinding.selectedBgCardView.visibility =
                if (colorOption.isSelected) View.VISIBLE else View.GONE
            itemBinding.textColorSelectorImageView.setCardBackgroundColor(colorOption.color)
            // The click reports the option captured at bind time. The adapter itself never changes
            // selection, so the caller has to submit a new list to move the marker.
            itemBinding.root.setOnClickListener {
                onOptionSelect.invoke(colorOption)
            }
        }
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<ColorOption>() {
        override fun areItemsTheSame(oldItem: ColorOption, newItem: ColorOption): Boolean {
            // Example: if only red changes from unselected to selected, red keeps its row and is
            // rebound in place.
            return oldItem.color == newItem.color
        }

        override fun areContentsTheSame(oldItem: ColorOption, newItem: ColorOption): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextColorOptionViewHolder {
        val itemBinding = ItemTextColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextColorOptionViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: TextColorOptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onOptionSelect)
    }
}
