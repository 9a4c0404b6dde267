package compat.bundle

import android.os.Build
import android.os.OutcomeReceiver

import androidx.annotation.RequiresApi

import kotlin.coroutines.Continuation

/**
 * Returns an [OutcomeReceiver] wrapper for this [Continuation].
 * The [Continuation] cannot be resumed again after it is resumed through the wrapper.
 *
 * @param R The success result type. This should be `Unit` for callbacks that do not pass a value on success.
 * @param E The error result type, a subclass of [Throwable].
 */
@RequiresApi(Build.VERSION_CODES.S)
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    ContinuationReceiver(this)
