/*
 * Records in local shared preferences that the tutorial was finished; completeTutorial only ever
 * sets the flag to true.
 */
package com.privovio.memeboard.ui.tutorial

import androidx.lifecycle.ViewModel
import com.privovio.memeboard.model.persistence.LocalSharedPreferences

/**
 * 完成教學
 */
class TutorialViewModel(private val localSharedPreferences: LocalSharedPreferences) :
    ViewModel() {
    fun completeTutorial() {
        localSharedPreferences.hasCompleteTutorial = true
    }
}
