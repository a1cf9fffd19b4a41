/*
 * Builds the notes web client from the unqualified NotesService and the Gson and Setting bound
 * under backend2 qualifiers, passing them to NotesWebImpl by name.
 */
package com.privovio.backend2.notes.di

import com.privovio.backend2.base.di.BACKEND2_GSON
import com.privovio.backend2.base.di.BACKEND2_SETTING
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.notes.service.NotesService
import com.privovio.backend2.notes.service.NotesWeb
import com.privovio.backend2.notes.service.NotesWebImpl
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NotesWebFactory : (Scope, ParametersHolder) -> NotesWeb = { scope, _ ->
    val service = scope.get<NotesService>()
    val gson = scope.get<Gson>(qualifier = BACKEND2_GSON)
    val setting = scope.get<Setting>(qualifier = BACKEND2_SETTING)

    NotesWebImpl(
        service = service,
        setting = setting,
        gson = gson
    )
}
