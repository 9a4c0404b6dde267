/*
 * Sets up the interstitial ad controller tagged "dua_hadith_ads", reading click-enabled and
 * frequency settings from named keys, with null cooldown and initial-delay keys.
 */
package com.obnevik.muslim.compassapp21.ads

import core.AdConfig
import core.InterstitialAdController

class DuaHadithAds(listener: InterstitialAdController.Listener) : InterstitialAdController(
  tag = "dua_hadith_ads",
  listener = listener,
  config = AdConfig(
    clickEnabledKey = "inters_menu_click_enabled",
    cooldownKey = null,
    initialDelayKey = null,
    frequencyKey = "inters_frequency_dua_hadith"
  )
)
