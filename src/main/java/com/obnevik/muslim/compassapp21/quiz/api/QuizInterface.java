/*
 * Retrofit service with one GET of "v1/paths", parsed as a list of LocalizedItem.
 */
package com.obnevik.muslim.compassapp21.quiz.api;

import quiz.model.LocalizedItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface QuizInterface {

    @GET("v1/paths")
    Call<List<LocalizedItem>> getFilePaths();
}
