/*
 * Parcels one photo as its millisecond timestamp and URI string. PrtAlbum embeds these by calling
 * writeToParcel and CREATOR.createFromParcel directly.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtPhoto(
    var dateInMs: Long,
    var photoUriString: String
) : Parcelable {
    /**
     * Because of the !! operator, a parcel holding a null URI string throws instead of producing a
     * photo.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateInMs)
        parcel.writeString(photoUriString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrtPhoto> {
        override fun createFromParcel(parcel: Parcel): PrtPhoto {
            return PrtPhoto(parcel)
        }

        override fun newArray(size: Int): Array<PrtPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
