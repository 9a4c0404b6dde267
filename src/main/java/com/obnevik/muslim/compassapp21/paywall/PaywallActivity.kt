/*
 * Shows the subscription paywall: it lists the loaded products, lets the user pick one, offers a
 * trial switch, and runs purchase or restore. onCreate binds the layout, sets the switch from a
 * feature flag and from trial availability, and fills the list. Each change of the switch rebuilds
 * the list for the new trial state. Tapping a product runs handleProductSelected, which stores the
 * product in selected for purchaseSelectedProduct. If no products are cached at onStart, they are
 * loaded and the list is filled again.
 */
package com.obnevik.muslim.compassapp21.paywall

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.databinding.DataBindingUtil

import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.example.subsonlyadapty.AdaptyPaywallActivity

import analytics.AnalyticsEvent
import analytics.track
import config.FeatureFlags
import databinding.PaywallBinding
import global.GlobalPaywallDelegate
import productlist.ProductAdapter
import stats.LaunchCounter
import subscription.PaywallManager
import ui.applyTitleStyle

class PaywallActivity : AdaptyPaywallActivity() {

    lateinit var binding: PaywallBinding
    lateinit var adapter: ProductAdapter
    /**
     * The product last picked in the list; purchaseSelectedProduct does nothing while this is
     * null.
     */
    private var selected: AdaptyPaywallProduct? = null

    /**
     * True only when the remote flag is on and PaywallManager finds a trial among the current
     * products. It is read at onCreate and again after a late product load.
     */
    fun isTrialEnabledAtStart(): Boolean {
        val products = PaywallManager.products()
        val isTrialAvailable = PaywallManager.isTrialAvailable(products)
        return FeatureFlags.getInstance().isEnabled("paywall_trial_enabled_at_start") && isTrialAvailable
    }

    private fun handleProductSelected(product: AdaptyPaywallProduct) {
        track(AnalyticsEvent.Paywall.ProductSelected(product.vendorProductId))
        selected = product
        binding.setProduct(product)
        // Moves the switch to match whether this product is trial eligible.
        binding.trialToggle.setCheckedImmediatelyNoEvent(PaywallManager.isTrialEligible(product))
    }

    fun navigateToMain() {
        val source = LaunchCounter(this).count()
        // Records the close with the entry point and the launch count before leaving. Back,
        // purchase and restore all end here.
        track(AnalyticsEvent.Paywall.Closed(entryPoint.name, source))
        openDestinationAndFinish(MainActivity::class.java)
    }

    fun purchaseSelectedProduct() {
        selected?.let { product ->
            Adjust.trackEvent(AdjustEvent("2j952f"))
            PaywallManager.purchase(this, "paywall", product, entryPoint) {
                navigateToMain()
            }
        }
    }

    fun restorePurchases() {
        PaywallManager.restore(this, entryPoint) {
            navigateToMain()
        }
    }

    /**
     * Rebuilds the list so each subscription period shows at most one product, then picks the
     * default selection. Example: a monthly group [A, B(trial)] yields B when the trial is on, and
     * B becomes the one to select; with the trial off it yields A. A period with only one product
     * is kept whatever the switch says. With the trial off, the first yearly product in the sorted
     * list is selected.
     */
    fun updateProductList(adapter: ProductAdapter, isTrialEnabled: Boolean) {
        val products = PaywallManager.products()
        val isTrialAvailable = PaywallManager.isTrialAvailable(products)
        binding.setHasProducts(isTrialAvailable)
        // Drops products with no subscription details or no period, which makes the !! below hold.
        val subscriptionPeriods = products.filter {
            it.subscriptionDetails != null && it.subscriptionDetails!!.subscriptionPeriod != null
        }
        // product with trial from the last period group that offers several products
        var trialProductToSelect: AdaptyPaywallProduct? = null
        val sortedProducts = subscriptionPeriods
            .groupBy { it.subscriptionDetails!!.subscriptionPeriod }
            .mapNotNull { entry ->
                if (entry.value.size == 1) {
                    entry.value
                } else {
                    val firstWithTrial = entry.value.firstOrNull { PaywallManager.isTrialEligible(it) }
                    val firstWithoutTrial = entry.value.firstOrNull { !PaywallManager.isTrialEligible(it) }
                    if (isTrialEnabled) {
                        // Every group with two or more products overwrites this, so the last such
                        // group wins, even when it has no trial product and sets null.
                        trialProductToSelect = firstWithTrial
                    }
                    if (isTrialEnabled && firstWithTrial != null) {
                        listOf(firstWithTrial)
                    } else if (!isTrialEnabled && firstWithoutTrial != null) {
                        listOf(firstWithoutTrial)
                    } else {
                        // A group with no product matching the switch state disappears from the
                        // list.
                        emptyList()
                    }
                }
            }.flatten()
        val list = sortedProducts
            .sortedWith(PeriodSortComparator())
        val noTrialProductToSelect = list.firstOrNull {
            PaywallManager.hasPeriodUnit(it, AdaptyPeriodUnit.YEAR)
        }
        adapter.submitList(list)
        if (isTrialEnabled) {
            trialProductToSelect?.let { adapter.selectProduct(it) }
        }
        if (!isTrialEnabled && noTrialProductToSelect != null) {
            adapter.selectProduct(noTrialProductToSelect)
        }
        // The empty state comes from the filtered list, so products with no period count as no
        // products.
        binding.setEmpty(sortedProducts.isEmpty())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back leaves through the same path as a purchase, so the close is tracked.
        navigateToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalPaywallDelegate.disablePaywall(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paywall)
        binding.setLifecycleOwner(this)
        Adjust.trackEvent(AdjustEvent("uier8b"))
        val isTrialEnabledAtStart = isTrialEnabledAtStart()
        binding.setTrialEnabled(isTrialEnabledAtStart)
        binding.trialToggle.setCheckedImmediatelyNoEvent(isTrialEnabledAtStart)
        // The track colour is the first colour when the switch is checked and the second when it
        // is not.
        binding.trialToggle.setBackColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    Color.parseColor("#F0A831"),
                    Color.parseColor("#38492E"),
                )
            )
        )

        adapter = ProductAdapter { product -> handleProductSelected(product) }
        // The first fill runs before the adapter is attached and before the listener is set, so it
        // uses only the start state.
        updateProductList(adapter, isTrialEnabledAtStart)
        binding.productList.adapter = adapter
        binding.trialToggle.setOnCheckedChangeListener { _, isChecked ->
            binding.setTrialEnabled(isChecked)
            updateProductList(adapter, isChecked)
        }
        // Slides the arrow 20 px to the right and back again, 500 ms each way, without end.
        val animation: Animation = TranslateAnimation(0f, 20f, 0f, 0f)
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        binding.arrowView.startAnimation(animation)
        // Runs before every draw of the title and returns true so drawing goes on; the style is
        // applied again on each pass.
        binding.titleView.viewTreeObserver.addOnPreDrawListener {
            applyTitleStyle(binding.titleView)
            true
        }
    }

    override fun onStart() {
        super.onStart()
        // Products are loaded only when none are cached. The callback refills the list with the
        // start trial state, not the switch's current position.
        if (PaywallManager.products().isEmpty()) {
            PaywallManager.loadProducts(this, "placement2") {
                updateProductList(adapter, isTrialEnabledAtStart())
            }
        }
    }

}
