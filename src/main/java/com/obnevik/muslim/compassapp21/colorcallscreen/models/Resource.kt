/*
 * Wraps a loaded value together with its Status. Of the factories, only error fills msg.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.models

data class Resource<T>(val status: Status, val data: T?, val msg: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * data defaults to null, but a caller can still pass stale data to show along with the
         * error.
         */
        fun <T> error(msg: String, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
