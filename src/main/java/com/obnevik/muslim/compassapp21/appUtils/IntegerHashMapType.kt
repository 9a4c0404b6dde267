/*
 * Captures HashMap<Long?, Int?> as a Gson TypeToken so its generic type survives erasure.
 */
package com.obnevik.muslim.compassapp21.apputils

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class IntegerHashMapType : TypeToken<HashMap<Long?, Int?>?>()
