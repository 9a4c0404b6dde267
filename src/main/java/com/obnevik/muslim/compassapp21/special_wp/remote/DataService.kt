/*
 * Retrofit interface: a GET on the relative v1/wallpaper path yields the wallpaper list.
 */
package com.obnevik.muslim.compassapp21.special_wp.remote

import com.obnevik.muslim.compassapp21.special_wp.model.WallPaper
import retrofit2.Call
import retrofit2.http.GET

interface DataService {
    @GET("v1/wallpaper")
    fun getWallpapers(): Call<List<WallPaper>>
}
