/*
 * Holds one process-wide RingtoneModule that exists only after Initializer.initialize has run.
 * Until then getInstance returns null, and RingtoneMainActivity then closes.
 */
package com.obnevik.muslim.compassapp21.ringtones

class RingtoneModule {

    companion object {
        // the only instance for islamic-ringtone module
        private var instance: RingtoneModule? = null

        fun getInstance(): RingtoneModule? {
            return instance
        }

        /**
         * Private, so the instance can only be set through Initializer.
         */
        private fun setInstance(instance: RingtoneModule?) {
            RingtoneModule.instance = instance
        }
    }

    class Initializer {
        fun initialize() {
            // Each call replaces any earlier instance with a new one.
            setInstance(RingtoneModule())
        }
    }
}
