/*
 * Puts an IBinder into a Bundle from a static helper that is marked as needing API 18.
 */
package compat.bundle

import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
internal object BundleBinder {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
}
