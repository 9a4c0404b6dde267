/*
 * Builds a GET request against the prayer server for a BaseModel type and turns the JSON array it
 * returns into a typed list. getQuery asks a fresh instance of the model for its endpoint name and
 * adds an optional sub-path. The constructor adds the current locale as the first parameter. The
 * whereEqualTo calls then add or overwrite more parameters in the shared params map. build
 * assembles the URL through getUrl, fetches it with NetworkHelper, and decodes the body with
 * fromJson.
 */
package com.obnevik.muslim.compassapp21.prayertimes.model;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.prayertimes.NetworkHelper;

import app.prayer.CityLookup;
import app.prayer.UrlParts;

public class PrayerServerQuery<T extends BaseModel> {

  public static final String TAG = "PrayerServerQuery";
  /**
   * Class of T[] rather than T, so Gson can decode the response's top-level JSON array directly
   * into an array of the model.
   */
  private Class<T[]> arrayClass;
  private String path;
  /**
   * Query parameters by name; adding the same key twice keeps only the last value.
   */
  private HashMap<String, String> params;

  /**
   * Adds "locale" only when a language code is available, so requests may be sent without it.
   */
  private void appendLocale() {
    String lang = CityLookup.currentLanguageCode();
    if(lang!=null){
      whereEqualTo("locale", lang);
    }
  }

  private PrayerServerQuery(String path, Class<T> model) {
    // Erasure leaves no way to name T[] at run time, so an empty array of the model class is
    // created just to get its class.
    arrayClass = (Class<T[]>) Array.newInstance(model, 0).getClass();
    this.path = path;
    params = new HashMap<>();
    appendLocale();
  }

  public static <T extends BaseModel> PrayerServerQuery<T> getQuery(Class<T> model) {
    return getQuery(model, null);
  }

  /**
   * The model must have a no-argument constructor: getEndPointName is read from a throwaway
   * instance. If construction fails or the name is null, this throws IllegalStateException. For
   * example, City with "nearest" gives the path "cities/nearest", while a null or empty extraPath
   * leaves "cities".
   */
  public static <T extends BaseModel> PrayerServerQuery<T> getQuery(Class<T> model, String extraPath) {
    String endPoint = null;
    try {
      endPoint = model.newInstance().getEndPointName();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    if (endPoint == null) {
      throw new IllegalStateException("End Point not found for class: " + model.getSimpleName());
    }
    if (!TextUtils.isEmpty(extraPath)) {
      endPoint += "/" + extraPath;
    }
    return new PrayerServerQuery<>(endPoint, model);
  }

  /**
   * Network work happens on the calling thread. A response that is not successful becomes a
   * NetworkErrorException whose message includes the body text.
   */
  public List<T> build(Context context) throws NetworkErrorException {
    String url = getUrl(context);
    Log.d(TAG, url);
    NetworkHelper.Response2 fnResponse = NetworkHelper.httpGet(context, url);
    if (!fnResponse.isSuccessful()) {
      throw new NetworkErrorException("unsuccess response: " + fnResponse.body);
    }
    return fromJson(fnResponse.body);
  }

  public List<T> fromJson(String s) {
    T[] typedArray = new Gson().fromJson(s, arrayClass);
    // Arrays.asList wraps the decoded array in a fixed-size list, so callers cannot add to or
    // remove from the result.
    return Arrays.asList(typedArray);
  }

  /**
   * For example, path "cities" with {locale=en} gives the server URL + "cities?locale=en". Keys
   * and values are URL-encoded as UTF-8, so a space becomes "+".
   */
  public String getUrl(Context context) {
    StringBuilder urlBuilder = new StringBuilder(UrlParts.serverUrl(context));
    urlBuilder.append(path);
    int idx = 0;
    // HashMap iteration order is unspecified, so parameters may appear in any order; the first one
    // written gets "?" and the rest get "&".
    for (Map.Entry<String, String> e : params.entrySet()) {
      try {
        urlBuilder.append(idx++ == 0 ? "?" : "&");
        urlBuilder.append(URLEncoder.encode(e.getKey(), "UTF-8"));
        urlBuilder.append("=");
        urlBuilder.append(URLEncoder.encode(e.getValue(), "UTF-8"));
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
    }
    return urlBuilder.toString();
  }

  public PrayerServerQuery<T> whereEqualTo(String key, String value) {
    params.put(key, value);
    return this;
  }

  /**
   * String.valueOf gives Java's float text, for example 41.5f becomes "41.5".
   */
  public PrayerServerQuery<T> whereEqualTo(String key, float value) {
    params.put(key, String.valueOf(value));
    return this;
  }

  /**
   * A null Boolean leaves any existing value for the key in place, instead of sending "null".
   */
  public PrayerServerQuery<T> whereEqualTo(String key, Boolean value) {
    if (value != null) {
      params.put(key, value.toString());
    }
    return this;
  }

  /**
   * Joins the items with commas, so ["a","b"] becomes "a,b", which getUrl then encodes as "a%2Cb".
   * A null or empty collection still sets the key, with an empty value.
   */
  public PrayerServerQuery<T> whereEqualTo(String key, Collection<String> value) {
    StringBuilder sb = new StringBuilder();
    if (value != null) {
      Iterator<String> itr = value.iterator();
      while (itr.hasNext()) {
        sb.append(itr.next());
        if (itr.hasNext()) {
          sb.append(",");
        }
      }
    }
    params.put(key, sb.toString());
    return this;
  }
}
