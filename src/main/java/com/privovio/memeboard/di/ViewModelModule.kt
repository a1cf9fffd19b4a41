/*
 * Registers each screen's ViewModel with Koin so screens can obtain them, with constructor
 * arguments resolved from definitions in other modules by type.
 */
package com.privovio.memeboard.di

import com.privovio.memeboard.ui.collection.CollectionViewModel
import com.privovio.memeboard.ui.editor.editor.EditorViewModel
import com.privovio.memeboard.ui.editor.texteditor.TextEditorViewModel
import com.privovio.memeboard.ui.imagereceiver.generalimage.GeneralImageReceiverViewModel
import com.privovio.memeboard.ui.imagereceiver.instagram.InsImageReceiverViewModel
import com.privovio.memeboard.ui.launch.LaunchViewModel
import com.privovio.memeboard.ui.main.MainViewModel
import com.privovio.memeboard.ui.tutorial.TutorialViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by the type of the constructor parameter it fills, so a missing
 * definition in the loaded modules fails when that ViewModel is first requested, not at startup.
 */
val viewModelModule = module {
    viewModel {
        LaunchViewModel(get())
    }

    viewModel {
        // androidApplication() needs the application context registered when Koin starts; without
        // it, creating this ViewModel throws.
        MainViewModel(
            androidApplication(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        TutorialViewModel(get())
    }

    viewModel {
        EditorViewModel(get())
    }

    viewModel {
        TextEditorViewModel(androidApplication())
    }

    viewModel {
        CollectionViewModel(androidApplication(), get(), get())
    }

    viewModel {
        InsImageReceiverViewModel(
            androidApplication(),
            get(),
            get()
        )
    }

    viewModel {
        GeneralImageReceiverViewModel(
            androidApplication(),
            get(),
            get()
        )
    }
}
