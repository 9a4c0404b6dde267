/*
 * Defines an interface that takes an activity result (request code, result code, optional Intent),
 * and a factory that returns CallbackManagerImpl.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )
}
