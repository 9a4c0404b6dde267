/*
 * Holds one category's image, icon and name strings, each filled from the JSON key of the same
 * name.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.models;

import java.io.Serializable;

import json.JsonField;
import json.JsonName;

public class CategoryModel implements Serializable {
    @JsonField
    @JsonName(value = "image")
    public String image;
    @JsonField
    @JsonName(value = "icon")
    public String icon;
    @JsonField
    @JsonName(value = "name")
    public String name;
}
