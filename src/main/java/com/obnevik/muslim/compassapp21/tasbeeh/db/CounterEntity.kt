/*
 * Room row for one tasbeeh counter in table adm_tasbeeh_counter. It is also Parcelable, so it can
 * be passed between Android components. writeToParcel writes the target, name and currentCount in
 * that order, and CREATOR reads them back in the same order. The id is left out of the parcel, so
 * a rebuilt copy has a null id until Room assigns one.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "adm_tasbeeh_counter")
data class CounterEntity(

    @ColumnInfo(name = "target")
    var target: Int?,

    @ColumnInfo(name = "name")
    var name: String?,

    @ColumnInfo(name = "currentCount")
    var currentCount: Int?,

    ) : Parcelable {
    // Not written to the parcel
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // Nullable ints are written as a presence flag followed by the value
        val target = this.target
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(target)
        }
        parcel.writeString(name)
        val currentCount = this.currentCount
        if (currentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentCount)
        }
    }
    override fun describeContents(): Int
    {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CounterEntity> {
        override fun createFromParcel(parcel: Parcel): CounterEntity {
            // Kotlin evaluates these arguments left to right, matching the write order. For
            // example, target 33, name "x" and a null count are written as 1, 33, "x", 0. Reading
            // them back gives target 33, name "x" and count null.
            return CounterEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<CounterEntity?> {
            return arrayOfNulls(size)
        }
    }

}
