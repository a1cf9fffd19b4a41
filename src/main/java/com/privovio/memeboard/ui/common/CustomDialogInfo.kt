package com.privovio.memeboard.ui.common

/**
 * Content of a [CustomDialogFragment]. The stroke button is hidden when [negativeContent] is null,
 * and the message when it is empty.
 */
data class CustomDialogInfo(
    val title: String,
    val message: String = "",
    val positiveContent: String,
    val negativeContent: String? = null,
    val isFullScreenWidth: Boolean = false,
    val positiveAction: () -> Unit = {},
    val negativeAction: () -> Unit = {},
    val isCancelable: Boolean = true
)
