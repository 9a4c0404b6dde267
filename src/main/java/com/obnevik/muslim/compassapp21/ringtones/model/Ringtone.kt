package com.obnevik.muslim.compassapp21.ringtones.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties can be renamed freely, but the annotation strings must match the incoming keys.
 */
data class Ringtone(
    @SerializedName("name")
    @Expose
    var name: String,
    @SerializedName("filename")
    @Expose
    val filename: String,
    @SerializedName("duration")
    @Expose val duration: Int,
    @SerializedName("url")
    @Expose val url: String
) {
    // MediaStore entry of the saved file, once it has been copied there (not part of equals).
    @Transient
    var uri: String? = null
}
