/*
 * A single-method callback, called through onOk, that carries no data.
 */
package listeners

interface OnOkListener {
    fun onOk()
}
