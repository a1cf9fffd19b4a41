/*
 * Shows text background color options in a RecyclerView list and reports taps to the caller. Lists
 * are submitted as ColorOption values. DiffUtilCallback matches rows by color and rebinds a row
 * when its selection flag changes. Each bound row fills its card with the option's color, shows a
 * marker when selected, and hides the text icon for the transparent option.
 */
package com.privovio.memeboard.ui.editor.texteditor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovio.memeboard.databinding.ItemTextBackgroundColorBinding
import com.privovio.memeboard.ui.editor.data.ColorOption

class TextBgColorSelectorAdapter(
    private val onOptionSelect: (ColorOption) -> Unit
) : ListAdapter<ColorOption, TextBgColorSelectorAdapter.TextBgColorOptionViewHolder>(DiffUtilCallback()) {

    class TextBgColorOptionViewHolder(
        private val itemBinding: ItemTextBackgroundColorBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Used to resolve the transparent color that each option is compared against.
         */
        private val context = itemBinding.root.context

        fun bind(
            colorOption: ColorOption,
            onOptionSelect: (ColorOption) -> Unit
        ) {
            itemBinding.selectedBgCardView.visibility =
                if (colorOption.isSelected) View.VISIBLE else View.GONE
            // The option built from android.R.color.transparent hides the icon, and any color
            // different from it shows the icon.
            itemBinding.textImageView.visibility =
                if (colorOption.color != context.getColor(android.R.color.transparent)) View.VISIBLE else View.GONE
            itemBinding.colorBgMaterialCardView.setCardBackgroundColor(colorOption.color)
            // The listener captures the option bound to this row, so a tap reports that value
            // rather than looking up a position later.
            itemBinding.root.setOnClickListener {
                onOptionSelect.invoke(colorOption)
            }
        }
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<ColorOption>() {
        /**
         * Rows are identified by color alone, so a selection change is treated as a content change
         * of the same row, not as a removal and insert.
         */
        override fun areItemsTheSame(oldItem: ColorOption, newItem: ColorOption): Boolean {
            return oldItem.color == newItem.color
        }

        override fun areContentsTheSame(oldItem: ColorOption, newItem: ColorOption): Boolean {
            // Data class equality compares both color and isSelected, so flipping the selection
            // flag triggers a rebind of that row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextBgColorOptionViewHolder {
        val itemBinding = ItemTextBackgroundColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextBgColorOptionViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: TextBgColorOptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onOptionSelect)
    }
}
