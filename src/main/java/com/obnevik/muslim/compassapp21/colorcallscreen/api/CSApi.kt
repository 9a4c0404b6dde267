/*
 * Declares two suspending Retrofit GET calls, each returning a wrapped Response: the category
 * list, and one category's backgrounds with the page sent as _p.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.api

import network.BackgroundItem
import network.CategoryItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CSApi {
    @GET("v1/categories?_l=100")
    suspend fun getCategories(): Response<List<CategoryItem>>

    @GET("v1/bg?_l=100&_s=popularity,desc")
    suspend fun getBgs(@Query("_p") page: Int, @Query("category") category: String): Response<List<BackgroundItem>>
}
