package ads

/**
 * Look of a module screen that the app may install before opening it (read by the tasbeeh
 * counter): the drawable laid under the whole screen. Until one is installed, get() is null and
 * the screen shows no banners and keeps its layout background.
 */
class SubscriptionConfig(val backgroundRes: Int?) {

    companion object {
        private var current: SubscriptionConfig? = null

        @JvmStatic
        fun get(): SubscriptionConfig? = current

        @JvmStatic
        fun set(config: SubscriptionConfig?) {
            current = config
        }
    }
}
