/*
 * Maps the get-notes-by-tags response body, which extends CMoneyError, and converts it to a plain
 * note list.
 */
package com.privovio.backend2.notes.service.api.getnotesbytags

import com.privovio.backend2.base.model.response.error.CMoneyError
import com.privovio.backend2.base.model.response.error.IWithError
import com.google.gson.annotations.SerializedName

data class GetNotesByTagsResponseWithError(
    @SerializedName("Notes") val notes: List<Note?>?
) : CMoneyError(), IWithError<List<Note>> {
    /**
     * Drops null entries and turns a missing list into an empty one, so [a, null, b] gives [a, b]
     * and an absent Notes field gives [].
     */
    override fun toRealResponse(): List<Note> {
        return notes?.filterNotNull() ?: emptyList()
    }
}
