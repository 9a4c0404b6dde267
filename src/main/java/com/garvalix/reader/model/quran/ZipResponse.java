/*
 * Response holder with two public string fields, each tagged with its own key.
 */
package com.garvalix.reader.model.quran;

import lp.a_2;
import lp.c_2;

public class ZipResponse {
    @c_2("images_1024")
    @a_2
    public String images_1024;

    @c_2("images_1260")
    @a_2
    public String images_1260;

}
