package splash

import app.ads.AdModule

/**
 * The native ad the splash hands on to the tutorial (extra "tutorial_native"): an ad module under
 * the slot's key, shown through the given listener.
 */
class TutorialNative(adKey: String, listener: AdModule.NativeAdListener) : AdModule(adKey, listener, null)
