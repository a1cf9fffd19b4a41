/*
 * Stores the user's collected memes and a share counter in local preferences. The list is saved as
 * a JSON string through Gson, so the getter returns what the setter last wrote, and the share
 * count only ever increases.
 */
package com.privovio.memeboard.model.usecase

import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 *  負責蒐藏圖片資料接口，負責更新、取得蒐藏資料
 */
class CollectionUseCase(
        private val localSp: LocalSharedPreferences,
        private val gson: Gson
) {

    fun getCollectionMemeList() : List<MemeImage> {
        return try {
            // Both a null parse result and malformed JSON give an empty list, so callers never
            // receive null.
            gson.fromJson<List<MemeImage>>(
                    localSp.collectionMemeList,
                    object : TypeToken<List<MemeImage>>() {}.type
            ) ?: emptyList()
        } catch (e: JsonParseException) {
            emptyList()
        }
    }

    fun setCollectionMemeList(memeList: List<MemeImage>) {
        localSp.collectionMemeList = gson.toJson(memeList)
    }

    fun recordShareImageCount() {
        localSp.shareImageCount = localSp.shareImageCount + 1
    }
}
