/*
 * Mutable holder of integer values for five font weights plus extras, all defaulting to zero.
 */
package app.design

data class Fonts (
    var regular : Int = 0,
    var medium : Int = 0,
    var bold : Int = 0,
    var light : Int = 0,
    var black : Int = 0,
    var extra : List<Int> = listOf()
)
