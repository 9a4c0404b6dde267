/*
 * Retrofit declaration of a GET request on v1/adhans that returns a list of Adhan objects.
 */
package com.obnevik.muslim.compassapp21.prayertimes.api;

import com.obnevik.muslim.compassapp21.prayertimes.model.Adhan;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RestInterface {

    @GET("v1/adhans")
    Call<List<Adhan>> getAdhans();

}
