/*
 * Plain response holder with two public string lists, each tagged with its own key name.
 */
package com.garvalix.reader.model.quran;

import java.util.List;

import lp.a_2;
import lp.c_2;

public class AudioResponse {
    @c_2("sudais")
    @a_2
    public List<String> sudais;

    @c_2("shuraym")
    @a_2
    public List<String> shuraym;
}
