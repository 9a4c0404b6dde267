package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/**
 * Utility class for getting the extension version via
 * {@link SdkExtensions#getExtensionVersion(int)} API.
 */
object SdkVersion {


    /**
     * Helper method to get the extension version.
     *
     * @return the current extension version, or {@code 0} below {@link Build.VERSION_CODES#R}
     */
    public val sdkExtensionVersion: Int
        get() {
            // SdkExtensions exists only from R, so older devices report 0 instead of calling it.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ExtensionsVersion.extensionVersion
            } else 0
        }


    /**
     * The R-only call sits in its own object, so it is reached only after the version check
     * passes.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    internal object ExtensionsVersion {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
}
