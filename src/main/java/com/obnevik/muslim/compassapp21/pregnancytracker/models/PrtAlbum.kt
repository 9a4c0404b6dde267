/*
 * Carries an album's name, cover image (as a URI string and as a drawable int) and its photos
 * across Android Parcels. The secondary constructor must read the fields in exactly the order
 * writeToParcel writes them. The photo list relies on PrtPhoto's own parcel layout for each entry.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtAlbum(
    var name: String,
    var photoUriString: String,
    var photoDrawable: Int,
    var photoList: List<PrtPhoto>
) : Parcelable {
    /**
     * Reads the photo count first, then builds that many PrtPhoto entries in order. A null in
     * either string slot throws NullPointerException through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        List(parcel.readInt()) { PrtPhoto.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photoUriString)
        parcel.writeInt(photoDrawable)
        // Photos are written as a count followed by each photo without null markers
        parcel.writeInt(photoList.size)
        for (photo in photoList) {
            photo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrtAlbum> {
        override fun createFromParcel(parcel: Parcel): PrtAlbum {
            return PrtAlbum(parcel)
        }

        override fun newArray(size: Int): Array<PrtAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
