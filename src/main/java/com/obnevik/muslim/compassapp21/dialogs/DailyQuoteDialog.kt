/*
 * Groups a kept quote model with TypeToken subclasses that capture generic list types for Gson.
 */
package com.obnevik.muslim.compassapp21.dialogs

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken

class DailyQuoteDialog {
    @Keep
    data class Quote(
        val id: String,
        val content: String
    )
    class ReadJsonFromAssetsTypeToken: TypeToken<List<Any>>()
    class GetContentsTypeToken: TypeToken<List<Quote>>()
}
