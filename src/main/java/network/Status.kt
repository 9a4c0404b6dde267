/*
 * Lists the three states a Resource can report.
 */
package network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
