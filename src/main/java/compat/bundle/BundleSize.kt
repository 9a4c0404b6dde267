/*
 * Puts Size and SizeF values into a Bundle through static helpers that are marked as needing API
 * 21.
 */
package compat.bundle

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal object BundleSize {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, size: Size?) {
        bundle.putSize(key, size)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, f: SizeF?) {
        bundle.putSizeF(key, f)
    }
}
