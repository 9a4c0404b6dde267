/*
 * Supplies a fragment's arguments Bundle on demand as a zero-argument value producer, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.obnevik.muslim.compassapp21.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import functions.ValueProducer
import kotlin.jvm.internal.Lambda

class ArgumentsProvider(
    private val fragment: Fragment
) : Lambda<Bundle>(0), ValueProducer<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )
    }
}
