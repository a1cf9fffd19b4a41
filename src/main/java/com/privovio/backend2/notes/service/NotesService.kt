package com.privovio.backend2.notes.service

/**
 * Retrofit interface of the notes API.
 */
interface NotesService
