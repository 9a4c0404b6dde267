/*
 * Dua categories, each carrying its lowercase hyphenated string key s.
 */
package com.obnevik.muslim.compassapp21.data.models

enum class DuaType(val s: String) {
    DAILY("daily"),
    AFTER_SALAH("after-salah"),
    EVENING("evening"),
    MORNING("morning"),
    GENERAL("general");
}
