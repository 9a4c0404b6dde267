/*
 * A Parcelable ayat record whose parcel constructor reads fields in exactly the order
 * writeToParcel writes them: id, arabic, source, then a presence flag for translations followed by
 * their count and each entry, and finally isFavorite as an int.
 */
package com.obnevik.muslim.compassapp21.data.models

import android.os.Parcel
import android.os.Parcelable

data class AyatData (
    val id: Int,
    val arabic: String? = null,
    val source: String? = null,
    val translations : List<Translation>? = null,
    var isFavorite : Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Translation>(size)
            repeat(size) {
                // Each Translation is read through its own CREATOR and must consume exactly what
                // its writeToParcel wrote, or every later field is read out of step.
                list.add(Translation.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(arabic)
        parcel.writeString(source)
        if (translations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(translations.size)
            for (translation in translations) {
                translation.writeToParcel(parcel, flags)
            }
        }
        // Stored as 1 or 0 and read back by comparing with 0.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it is exposed as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<AyatData> {
        override fun createFromParcel(parcel: Parcel): AyatData {
            return AyatData(parcel)
        }

        override fun newArray(size: Int): Array<AyatData?> {
            return arrayOfNulls(size)
        }
    }
}
