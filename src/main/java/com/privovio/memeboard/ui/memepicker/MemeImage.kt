/*
 * Pairs the thumbnail string the picker list loads with a raw URL string.
 */
package com.privovio.memeboard.ui.memepicker

data class MemeImage(
    val thumbnail: String, val rawUrl: String
)
