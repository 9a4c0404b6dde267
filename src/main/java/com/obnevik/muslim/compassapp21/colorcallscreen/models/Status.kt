/*
 * The three load states a Resource can report.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.models

enum class Status {
    SUCCESS, ERROR, LOADING
}
