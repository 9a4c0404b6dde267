/*
 * Declares two Retrofit GET calls to the same hadith_dua endpoint that differ only in the category
 * query value, each returning a list of SourcedText and sending a projectId header.
 */
package com.obnevik.muslim.compassapp21.data.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import app.model.SourcedText;

public interface GetDataService {
    @Headers("projectId: YOUR_PROJECT_ID")
    @GET("v1/hadith_dua?category=hadith")
    Call<List<SourcedText>> getModelHadith();


    @Headers("projectId: YOUR_PROJECT_ID")
    @GET("v1/hadith_dua?category=dua")
    Call<List<SourcedText>> getModelDua();
}
