/*
 * Lists the two modes a color selector can be in: text or background color.
 */
package com.privovio.memeboard.ui.editor.data

enum class ColorSelectorMode {
    TEXT_COLOR,
    BACKGROUND_COLOR
}
