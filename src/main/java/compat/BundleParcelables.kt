package compat

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Typed Parcelable reads from a Bundle on every API level. */
object BundleParcelables {
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        return BundleCompat.getParcelable(bundle, key, clazz)
    }
}
