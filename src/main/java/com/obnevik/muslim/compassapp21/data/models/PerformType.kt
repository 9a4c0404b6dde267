/*
 * Selects which fixed step list PerformData.getData returns.
 */
package com.obnevik.muslim.compassapp21.data.models

enum class PerformType {
    WUDU, SALAH
}
