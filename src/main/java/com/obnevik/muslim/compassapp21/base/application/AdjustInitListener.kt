/*
 * Receives the AppSetup init callback and logs completion, ignoring both the success flag and the
 * message.
 */
package com.obnevik.muslim.compassapp21.base.application

import android.util.Log
import attribution.AppSetup

class AdjustInitListener : AppSetup.InitListener {
    override fun onInitCompleted(success: Boolean, message: String?) {
        Log.d("MYM_Adjust", "Adjust init completed.")
    }
}
