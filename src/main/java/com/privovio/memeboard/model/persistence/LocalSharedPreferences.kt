/*
 * Stores the app's small persistent settings in one SharedPreferences instance, exposing each key
 * as a typed read/write property. Every getter falls back to a fixed default when the key is
 * absent, and every setter writes one key through the core-ktx edit block, which applies
 * asynchronously. clear wipes the whole backing file, after which all properties read back their
 * defaults.
 */
package com.privovio.memeboard.model.persistence

import android.content.SharedPreferences
import androidx.core.content.edit

class LocalSharedPreferences(private val sharedPreferences: SharedPreferences) {
    /**
     * Storage keys; renaming one leaves values already saved under the old key unreachable.
     */
    companion object {
        private const val RECOMMEND_MEME_URL = "recommend_url"
        private const val NOTIFICATION_IMAGE_INFO = "notification_image_info"
        private const val RECOMMEND_MEME_ORDER = "recommend_meme_order"
        private const val HISTORY_MEME_LIST = "history_meme_list"
        private const val HAS_COMPLETE_TUTORIAL = "has_complete_tutorial"
        private const val SHARE_IMAGE_COUNT = "share_image_count"
        private const val CLICK_MEME_COUNT = "click_meme_count"
        private const val RATING_COUNT_LIMIT = "rating_count_limit"
    }

    /**
     * Removes every key in the backing preferences, not only the ones declared here, so the counts
     * reset to 0, the order to 1 and the limit to 3.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Reads "" when unset; assigning null removes the key, so the next read also yields "".
     */
    var recommendMemeUrl: String?
        get() = sharedPreferences.getString(RECOMMEND_MEME_URL, "")
        set(value) {
            sharedPreferences.edit {
                putString(RECOMMEND_MEME_URL, value)
            }
        }

    var recommendMemeOrder: Int
        get() = sharedPreferences.getInt(RECOMMEND_MEME_ORDER, 1)
        set(value) {
            sharedPreferences.edit {
                putInt(RECOMMEND_MEME_ORDER, value)
            }
        }

    var shareImageCount: Int
        get() = sharedPreferences.getInt(SHARE_IMAGE_COUNT, 0)
        set(value) {
            sharedPreferences.edit {
                putInt(SHARE_IMAGE_COUNT, value)
            }
        }

    var notificationImageInfo: String?
        get() = sharedPreferences.getString(NOTIFICATION_IMAGE_INFO, "")
        set(value) {
            sharedPreferences.edit {
                putString(NOTIFICATION_IMAGE_INFO, value)
            }
        }

    /**
     * Saved under the history_meme_list key; reads "" until something is stored there.
     */
    var collectionMemeList: String?
        get() = sharedPreferences.getString(HISTORY_MEME_LIST, "")
        set(value) {
            sharedPreferences.edit {
                putString(HISTORY_MEME_LIST, value)
            }
        }

    var hasCompleteTutorial: Boolean
        get() = sharedPreferences.getBoolean(HAS_COMPLETE_TUTORIAL, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(HAS_COMPLETE_TUTORIAL, value)
            }
        }

    var clickMemeCount: Int
        get() = sharedPreferences.getInt(CLICK_MEME_COUNT, 0)
        set(value) {
            sharedPreferences.edit {
                putInt(CLICK_MEME_COUNT, value)
            }
        }

    /**
     * Defaults to 3 rather than 0 when never written.
     */
    var ratingCountLimit: Int
        get() = sharedPreferences.getInt(RATING_COUNT_LIMIT, 3)
        set(value) {
            sharedPreferences.edit {
                putInt(RATING_COUNT_LIMIT, value)
            }
        }
}
