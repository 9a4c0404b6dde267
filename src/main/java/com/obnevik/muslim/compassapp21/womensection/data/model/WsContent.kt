/*
 * One content entry parsed by Gson; @Keep preserves its fields for reflection.
 */
package com.obnevik.muslim.compassapp21.womensection.data.model

import androidx.annotation.Keep

@Keep
data class WsContent(val id: String, val title: String, val content: String)
