/*
 * Response holder with two single string values, one under each annotated key.
 */
package com.garvalix.reader.model.quran;

import lp.a_2;
import lp.c_2;

public class DatabaseResponse {
    @c_2("sudais")
    @a_2
    public String sudais;

    @c_2("shuraym")
    @a_2
    public String shuraym;
}
