/*
 * Holds one selectable color and whether it is currently selected.
 */
package com.privovio.memeboard.ui.editor.data

data class ColorOption(
    val color: Int,
    val isSelected: Boolean = false
)
