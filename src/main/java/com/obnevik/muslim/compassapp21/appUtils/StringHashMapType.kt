/*
 * Captures HashMap<Long?, String?> as a Gson TypeToken so its generic type survives erasure.
 */
package com.obnevik.muslim.compassapp21.apputils

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class StringHashMapType : TypeToken<HashMap<Long?, String?>?>()
