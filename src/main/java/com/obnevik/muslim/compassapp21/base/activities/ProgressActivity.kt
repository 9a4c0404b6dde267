/*
 * An activity that only calls the base onCreate, setting no content view and adding no behaviour.
 */
package com.obnevik.muslim.compassapp21.base.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ProgressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
