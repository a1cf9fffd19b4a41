/*
 * Declares no members; NotesWebImpl is its implementation.
 */
package com.privovio.backend2.notes.service

interface NotesWeb
