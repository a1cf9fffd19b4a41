/*
 * Shows or hides the soft keyboard through InputMethodManager.
 */
package com.privovio.memeboard.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 顯示軟鍵盤
 */
fun InputMethodManager.showKeyboard() {
    // toggleSoftInput flips the current state, so a keyboard already showing may be hidden.
    toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * 藏軟鍵盤
 */
fun View.hideKeyboard() {
    val manager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 顯示軟鍵盤
 */
fun EditText.showKeyboard() {
    val manager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Focus is requested first because showSoftInput acts on the focused view.
    requestFocus()
    manager?.showSoftInput(this, 0)
}
