/*
 * Data holder for one wallpaper entry: its full image URL and thumbnail.
 */
package com.obnevik.muslim.compassapp21.special_wp.model

data class WallPaper(var url: String, var thumbnail: String)
