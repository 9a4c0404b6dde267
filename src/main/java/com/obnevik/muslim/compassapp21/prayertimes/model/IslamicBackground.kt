/*
 * Holds one background entry's file name, URL and thumbnail, each annotated with c_2 and a key
 * string, and implements Parcelable by hand. writeToParcel and createFromParcel must agree on the
 * field order: fileName, url, thumbnail.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model

import android.os.Parcel
import android.os.Parcelable
import lp.c_2

data class IslamicBackground(
    @c_2("file_name") val fileName: String,
    @c_2("url") val url: String,
    @c_2("thumbnail") val thumbnail: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(url)
        dest.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IslamicBackground> {
        override fun createFromParcel(parcel: Parcel): IslamicBackground {
            // Reads the three strings in the order they were written; a null read throws
            // NullPointerException through !!.
            return IslamicBackground(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IslamicBackground?> {
            return arrayOfNulls(size)
        }
    }
}
