/*
 * NotesWebImpl implements NotesWeb and keeps a NotesService, the shared Setting and a Gson
 * privately.
 */
package com.privovio.backend2.notes.service

import com.privovio.backend2.base.model.setting.Setting
import com.google.gson.Gson

class NotesWebImpl(
    private val service: NotesService,
    private val setting: Setting,
    private val gson: Gson
) : NotesWeb
