package ads

import android.app.Activity

/**
 * Shows the first enabled interstitial of its configs, tagged with the placement it is shown for,
 * then runs the caller's job. The ad network behind it is the AdMost stand-in (stubs/admost),
 * which loads and shows no ads: every load reports "not loaded" and every show "not shown", and
 * the job always runs, so the caller's flow goes on.
 */
class InterstitialManager internal constructor(
    private val activity: Activity,
    private val configs: List<InterstitialConfig>,
    private val listener: Listener?,
    /** Called with the revenue of a paid impression; the stand-in network pays none. */
    private val revenueListener: ((String?, String?, String?, Double) -> Unit)?
) {
    open class Listener {
        open fun onLoaded(index: Int, clz: Class<out InterstitialConfig>, loaded: Boolean) {}

        open fun onClosed(
            activity: Activity,
            index: Int,
            clz: Class<out InterstitialConfig>,
            shown: Boolean,
            clicked: Boolean
        ) {
        }
    }

    /** The placement the next show is for. */
    var tag: String? = null
        private set

    init {
        configs.forEachIndexed { index, config -> listener?.onLoaded(index, config.javaClass, false) }
    }

    fun withTag(tag: String?): InterstitialManager {
        this.tag = tag
        return this
    }

    fun show(job: Runnable?) {
        val index = configs.indexOfFirst { it.isEnabled() }
        if (index >= 0) {
            listener?.onClosed(activity, index, configs[index].javaClass, false, false)
        }
        job?.run()
    }
}
