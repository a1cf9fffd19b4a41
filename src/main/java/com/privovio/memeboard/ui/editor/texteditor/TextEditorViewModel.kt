/*
 * Builds and holds the option lists for the text color and text background color selectors, and
 * moves the selection when the user picks a color. Both lists come from the color_option integer
 * array resource, and the background list adds a transparent entry at its head. Picking a color
 * replaces the list with copies whose isSelected is true only where the color equals the chosen
 * one.
 */
package com.privovio.memeboard.ui.editor.texteditor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privovio.memeboard.R
import com.privovio.memeboard.ui.editor.data.ColorOption

class TextEditorViewModel(
    private val context: Application
) : AndroidViewModel(context) {
    /**
     * Starts with the first array color selected; an empty array gives an empty list with nothing
     * selected.
     */
    private val _textColorList = MutableLiveData<List<ColorOption>>(createTextColorList())
    val textColorList: LiveData<List<ColorOption>> = _textColorList

    private val _textColorBackgroundList = MutableLiveData<List<ColorOption>>(
        createTextBackgroundColorList()
    )
    val textColorBackgroundList: LiveData<List<ColorOption>> = _textColorBackgroundList

    private fun createTextColorList(): List<ColorOption> {
        val colorList = mutableListOf<ColorOption>()
        context.resources.getIntArray(R.array.color_option).forEachIndexed { index, color ->
            colorList.add(
                ColorOption(
                    color = color,
                    isSelected = index == 0
                )
            )
        }
        return colorList
    }

    private fun createTextBackgroundColorList(): List<ColorOption> {
        val colorList = mutableListOf<ColorOption>()
        // Transparent comes first and starts selected, so the background list has one more entry
        // than the text list.
        colorList.add(
            ColorOption(
                color = context.getColor(android.R.color.transparent),
                isSelected = true
            )
        )
        context.resources.getIntArray(R.array.color_option).forEach { color ->
            colorList.add(
                ColorOption(
                    color = color,
                    isSelected = false
                )
            )
        }
        return colorList
    }

    fun onTextColorSelected(currentColor: Int) {
        val optionList = _textColorList.value ?: emptyList()
        // Example: with options [A selected, B], picking B gives [A, B selected]; picking a color
        // absent from the list leaves none selected.
        _textColorList.value = optionList.map { it.copy(isSelected = it.color == currentColor) }
    }

    fun onTextBackgroundColorSelected(currentColor: Int) {
        val optionList = _textColorBackgroundList.value ?: emptyList()
        _textColorBackgroundList.value = optionList.map {
            it.copy(isSelected = it.color == currentColor)
        }
    }
}
