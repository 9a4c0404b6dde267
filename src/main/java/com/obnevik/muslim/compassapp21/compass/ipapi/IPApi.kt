package com.obnevik.muslim.compassapp21.compass.ipapi

import app.geo.LocationInfo
import retrofit2.Call
import retrofit2.http.GET

/**
 * The server's IP location lookup: where the asking address is (latitude, longitude, city).
 */
interface IPApi {

    @GET("ip")
    fun ip(): Call<LocationInfo>
}
