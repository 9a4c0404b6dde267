/*
 * Holds a latitude, longitude and city, each field tagged with a c_2 key.
 */
package com.obnevik.muslim.compassapp21.compass.ipapi;

import lp.c_2;

public class IpModel {
    @c_2("lat")
    public double lat ;

    @c_2("lon")
    public double lon ;

    @c_2("city")
    public String city ;
}
