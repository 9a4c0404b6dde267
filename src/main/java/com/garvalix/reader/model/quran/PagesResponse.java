/*
 * Response holder with two public string lists, each tagged by its own annotated key.
 */
package com.garvalix.reader.model.quran;

import java.util.List;

import lp.a_2;
import lp.c_2;

public class PagesResponse {
    @c_2("pages_1024")
    @a_2
    public List<String> pages_1024;

    @c_2("pages_1260")
    @a_2
    public List<String> pages_1260;
}
