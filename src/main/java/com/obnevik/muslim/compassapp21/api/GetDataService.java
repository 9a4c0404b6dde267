/*
 * Declares two Retrofit GET calls on the same endpoint that differ only in the category query
 * value; each sends a projectId header and returns a list of a_2.
 */
package com.obnevik.muslim.compassapp21.api;

import java.util.List;

import o5.a_2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface GetDataService {

    @Headers({"projectId: YOUR_PROJECT_ID"})
    @GET("v1/hadith_dua?category=hadith")
    Call<List<a_2>> getModelHadith();

    @Headers({"projectId: YOUR_PROJECT_ID"})
    @GET("v1/hadith_dua?category=dua")
    Call<List<a_2>> getModelDua();

}
