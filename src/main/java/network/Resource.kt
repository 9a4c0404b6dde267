/*
 * Wraps a result with its Status, optional data and a message. The companion factories set msg
 * only for ERROR, and let LOADING leave data out.
 */
package network

data class Resource<out T>(val status: Status, val data: T?, val msg: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
