/*
 * Carries the title, message, image resource and button label of one home dialog page. It flattens
 * them to a Parcel so pages can travel inside a Bundle or Intent.
 */
package com.obnevik.muslim.compassapp21.home_dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class HomeDialogPage(
	val title: String,
	val message: String,
	@param:DrawableRes val imageRes: Int,
	val buttonText: String
) : Parcelable {

	/**
	 * Fields must be read in the same order that writeToParcel writes them, and a null string read
	 * here throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt(),
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(message)
		parcel.writeInt(imageRes)
		parcel.writeString(buttonText)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<HomeDialogPage> {
		override fun createFromParcel(parcel: Parcel): HomeDialogPage = HomeDialogPage(parcel)
		override fun newArray(size: Int): Array<HomeDialogPage?> = arrayOfNulls(size)
	}
}
