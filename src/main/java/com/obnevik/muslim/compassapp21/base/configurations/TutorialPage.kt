/*
 * Carries the nullable resource ids for one tutorial screen, with four text slots and no button
 * text, and makes them Parcelable by hand. Every field is written in declaration order as a flag
 * int, 0 for null or 1 followed by the value, and createFromParcel consumes them in that same
 * order. Changing a field in one method without the other shifts every later field when the page
 * is read back.
 */
package com.obnevik.muslim.compassapp21.base.configurations

import android.os.Parcel
import android.os.Parcelable

data class TutorialPage(
    val text1Res: Int?,
    val text2Res: Int?,
    val text3Res: Int?,
    val text4Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?,
    val lottieRes: Int?
): Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, text4Res = 7 and imageRes = null write 1, 7, then 0, so the number of ints
     * depends on which fields are set.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(text1Res==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(text1Res)
        }

        if(text2Res==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(text2Res)
        }

        if(text3Res==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(text3Res)
        }

        if(text4Res==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(text4Res)
        }

        if(imageRes==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(imageRes)
        }

        if(backgroundRes==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(backgroundRes)
        }

        if(lottieRes==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(lottieRes)
        }
    }

    companion object CREATOR : Parcelable.Creator<TutorialPage> {
        override fun createFromParcel(parcel: Parcel): TutorialPage {
            // Arguments are evaluated left to right, so each flag is read before its optional
            // value, in the order writeToParcel used.
            return TutorialPage(
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator; the array is returned with every slot null.
         */
        override fun newArray(size: Int): Array<TutorialPage?> {
            return arrayOfNulls(size)
        }
    }
}
