/*
 * Lists the destinations a Payload can open, as a sealed Parcelable hierarchy, so a resolved
 * target can travel in an Intent. The four objects carry no data and parcel a placeholder int that
 * their CREATOR reads and discards before returning the singleton. WebView and Browser parcel
 * their strings, and Gson also fills them from the payload's parameter JSON.
 */
package com.privovio.memeboard.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed class TargetType : Parcelable {
    object HomePage : TargetType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomePage> {
            override fun createFromParcel(parcel: Parcel): HomePage {
                // The read mirrors the writeInt(1) above, so the parcel position moves past this
                // object's data before the singleton is returned.
                parcel.readInt()
                return HomePage
            }

            override fun newArray(size: Int): Array<HomePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    object TutorialPage : TargetType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorialPage> {
            override fun createFromParcel(parcel: Parcel): TutorialPage {
                parcel.readInt()
                return TutorialPage
            }

            override fun newArray(size: Int): Array<TutorialPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WebView(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("url")
        val url: String = ""
    ) : TargetType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WebView> {
                override fun createFromParcel(parcel: Parcel): WebView {
                    return WebView(
                        title = parcel.readString()!!,
                        url = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<WebView?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only "url" is taken from the JSON, so a "title" key in the same parameter string is ignored
     * here.
     */
    data class Browser(
        @SerializedName("url")
        val url: String = ""
    ) : TargetType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Browser> {
                override fun createFromParcel(parcel: Parcel): Browser {
                    return Browser(
                        url = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Browser?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reached from targetType 4; parceled with the same placeholder int as HomePage.
     */
    object WindowServicePage : TargetType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WindowServicePage> {

            override fun createFromParcel(parcel: Parcel): WindowServicePage {
                parcel.readInt()
                return WindowServicePage
            }

            override fun newArray(size: Int): Array<WindowServicePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reached from targetType 5; parceled the same way as the other objects.
     */
    object WindowService : TargetType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WindowService> {
            override fun createFromParcel(parcel: Parcel): WindowService {
                parcel.readInt()
                return WindowService
            }

            override fun newArray(size: Int): Array<WindowService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
