/*
 * Holds the nullable resource ids for one onboarding screen and makes them Parcelable by hand.
 * writeToParcel writes each field in declaration order as a flag int, 0 for null or 1 followed by
 * the value, and createFromParcel reads the flags and values back in that same order. The two
 * methods must therefore change together whenever a field is added, removed or reordered.
 */
package com.obnevik.muslim.compassapp21.base.configurations

import android.os.Parcel
import android.os.Parcelable

data class OnboardingPage(
    val text1Res: Int?,
    val text2Res: Int?,
    val text3Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?,
    val buttonTextRes: Int?,
    val lottieRes: Int?
): Parcelable {

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, text1Res = null and text2Res = 5 write 0, then 1, 5, so a null field takes one
     * int and a set field takes two.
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

        if(buttonTextRes==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(buttonTextRes)
        }

        if(lottieRes==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(lottieRes)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPage> {
        override fun createFromParcel(parcel: Parcel): OnboardingPage {
            // Kotlin evaluates arguments left to right, so the flag is read first and the value
            // only when the flag is non-zero, matching the writes field by field.
            return OnboardingPage(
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
         * Needed by Parcelable.Creator for arrays of pages; every slot starts null.
         */
        override fun newArray(size: Int): Array<OnboardingPage?> {
            return arrayOfNulls(size)
        }
    }
}
