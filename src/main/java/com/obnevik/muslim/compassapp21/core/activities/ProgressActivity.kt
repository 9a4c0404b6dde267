/*
 * Declares an activity that only calls the superclass onCreate and sets no content view.
 */
package com.obnevik.muslim.compassapp21.core.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ProgressActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
