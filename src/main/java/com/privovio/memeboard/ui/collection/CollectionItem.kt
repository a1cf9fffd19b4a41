/*
 * Holds one image URL with its edit-mode and selection flags.
 */
package com.privovio.memeboard.ui.collection

data class CollectionItem(
    val imageUrl: String
    , val isEditable: Boolean
    , val isSelected: Boolean
)
