/*
 * Runs AppSetup only on a fresh launch, not when restoring saved state, and initializes AdManager
 * on every onCreate for subclasses acting as AdHost.
 */
package com.obnevik.muslim.compassapp21.base.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import nd.AppSetup
import od.AdHost
import od.AdManager

abstract class BaseMainActivity : AppCompatActivity(),AdHost {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            AppSetup.setup(this)
        }
        AdManager.init(this)
    }

}
