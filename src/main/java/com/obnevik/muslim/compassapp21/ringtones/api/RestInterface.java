/*
 * Declares one Retrofit call: a GET on v1/ringtones whose body becomes a list of Ringtone.
 */
package com.obnevik.muslim.compassapp21.ringtones.api;

import java.util.List;

import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RestInterface {
    @GET("v1/ringtones")
    Call<List<Ringtone>> getRingtones();
}
