/*
 * Gson-mapped holder for a coordinate pair and city, read from JSON keys lat, lon and city.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

public class LocationInfo {
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lon")
    public double longitude;
    @SerializedName("city")
    public String city;
}
