/*
 * Holds one push or share request as an sn, display text, a numeric target type and a raw
 * parameter, and carries it between components as a Parcelable.
 */
package com.privovio.memeboard.model.notification

import android.os.Parcel
import android.os.Parcelable

data class Payload(val sn: Long?, val title: String?, val message: String?, val targetType: Int, val parameter: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no direct Parcel form, so a 0/1 flag precedes it; CREATOR reads the
        // flag and then every field in this exact order, so a new field must be placed identically
        // on both sides.
        if (sn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sn)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(targetType)
        parcel.writeString(parameter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5

        @JvmField
        val CREATOR = object : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                // The !! holds because writeToParcel always writes parameter, which is non-null.
                return Payload(
                    sn = if (parcel.readInt() == 0) null else parcel.readLong(),
                    title = parcel.readString(),
                    message = parcel.readString(),
                    targetType = parcel.readInt(),
                    parameter = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
