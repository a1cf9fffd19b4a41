/*
 * Registers the notes Retrofit service and its web wrapper as Koin singletons.
 */
package com.privovio.backend2.notes.di

import org.koin.core.module.Module

internal val NotesModuleDefinitions: Module.() -> Unit = {
    single(definition = NotesServiceFactory)
    single(definition = NotesWebFactory)
}
