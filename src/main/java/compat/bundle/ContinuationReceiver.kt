/*
 * Adapts a coroutine Continuation into an OutcomeReceiver, resuming it with either the result or
 * the error. The inherited AtomicBoolean records whether an outcome has arrived.
 */
package compat.bundle

import android.os.OutcomeReceiver

import androidx.annotation.RequiresApi

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@RequiresApi(31)
internal class ContinuationReceiver<R, E : Throwable>(val continuation: Continuation<R>) :
    AtomicBoolean(false),
    OutcomeReceiver<R, E> {
    override fun onResult(result: R) {
        // compareAndSet lets only the first onResult or onError resume the continuation, and any
        // later call is ignored.
        if (this.compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (this.compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
