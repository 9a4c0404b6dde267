package com.obnevik.muslim.compassapp21.ringtones.model

import lp.Expose
import lp.SerializedName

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
    @Expose val duration: Int
)
