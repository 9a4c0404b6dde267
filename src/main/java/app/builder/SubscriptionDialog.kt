/*
 * Shows a full-screen subscription paywall dialog that is styled from the helper's design
 * configuration and lists the packages it loads. The dialog must be opened through showWithTag,
 * because the tag has to be set before onCreate reads it. onCreate finds the views, applies the
 * styling, then asks the helper for packages. onPackagesLoaded or onError then fills the product
 * list and the price texts. The Continue and Restore buttons, plus a countdown that can hold
 * Continue disabled, lead back to the helper and end in onSubscriptionChanged or RestoreCallback,
 * which show a toast and dismiss the dialog on success.
 */
package app.builder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.ActivityUtils
import comments.Comment
import app.comment.CommentPageMarginDecoration
import app.subscription.SubscriptionProductAdapter
import com.obnevik.muslim.compassapp21.purchase.R
import com.obnevik.muslim.compassapp21.purchase.comment_page.CommentPagerAdapter
import com.google.android.material.button.MaterialButton
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import subscription.SubscriptionManager as SubscriptionEvents
import subscription.SubscriptionListener

@SuppressLint("SetTextI18n")
class  SubscriptionDialog(val activity: Activity, private val helper: SubscriptionManager) : Dialog(
    activity,
    R.style.subs_full_screen_dialog
), SubscriptionManager.PackagesListener, subscription.SubscriptionListener {
    /**
     * Set only by showWithTag. It is read in applyConfig and onContinueClick, so reading it before
     * showWithTag throws UninitializedPropertyAccessException.
     */
    private lateinit var tag : String

    private var image: ImageView? = null
    private var continueButton: Button? = null
    private var background: View? = null
    private var backgroundImage: ImageView? = null
    private var restoreView: TextView? = null
    private var features: LinearLayout? = null
    private var commentPager: ViewPager2? = null
    private var pagerDots: DotsIndicator? = null
    private var price: TextView? = null
    private var period: TextView? = null
    private var title: TextView? = null
    private var subTitle: TextView? = null
    private var pricePerPeriod: TextView? = null
    private var products: RecyclerView? = null
    private var closeButton: ImageView? = null
    private var diamondImage: ImageView? = null
    private var autoRenewable: TextView? = null
    private var cancelAnytime: TextView? = null
    private var renewDescription: TextView? = null
    /**
     * Not read in this class; applyConfig takes the background image's scale type from the design
     * configuration instead.
     */
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START

    /**
     * The steps must stay in this order: the fields are filled by bindViews before applyConfig and
     * the package callbacks use them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subs_dialog_subscription)

        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen. Colour 0
        // is fully transparent, so the layout's own background shows through.
        window!!.setLayout(-1, -1)
        window!!.setBackgroundDrawable(ColorDrawable(0))

        // Back-key and outside-touch cancelling are turned off here, so the back key only works
        // through the key listener set below.
        setCancelable(false)
        bindViews()
        applyConfig()
        // Runs after styling, so onPackagesLoaded can safely change the Continue button's enabled
        // state and the price views.
        helper.loadPackages(this)
        setOnKeyListener { di, keyCode, e -> onBackKeyDismiss(this, di, keyCode, e) }
    }

    /**
     * Leaves Continue greyed out and not clickable when the list is empty. The price texts are
     * filled only once the helper reports a selected package.
     */
    override fun onPackagesLoaded(packages: List<Package>) {
        if (packages == null) return
        if (packages.isEmpty()) {
            continueButton?.alpha = 0.5f
            continueButton?.isClickable = false
        }

        // The adapter is built only for a non-empty list, so an empty result keeps whatever
        // adapter the list already had.
        if (packages.isNotEmpty()) products?.also {
            val adapter = SubscriptionProductAdapter(context, helper)
            adapter.setPackages(packages)
            it.adapter = adapter
        }

        val helperPackage = helper.getSelectedPackage()
        if(helperPackage == null) return
        price?.also {
            it.visibility = View.VISIBLE
            it.text = helperPackage.product.price.formatted
        }
        pricePerPeriod?.also {
            it.visibility = View.VISIBLE
            // Joins the formatted price and the period text with " / ", for example a price text
            // followed by " / " and the period label.
            it.text = helperPackage.product.price.formatted + " / " + PackageFormatter.formatter.getPeriodText(activity, helperPackage.packageType)
        }
        period?.also {
            it.visibility = View.VISIBLE
            it.text = PackageFormatter.formatter.getPeriodDescription(activity, helperPackage.packageType)
        }
    }

    /**
     * The close view is looked up twice: once here for its click listener, and again below to
     * store it in closeButton.
     */
    private fun bindViews() {
        findViewById<ImageView>(R.id.subs_dialog_close)?.setOnClickListener { dismissOnClick(this, it) }
        background = findViewById(R.id.subs_dialog_background)
        backgroundImage = findViewById(R.id.subs_dialog_background_image)
        // Continue starts half-transparent and not clickable. It becomes usable only when
        // applyConfig finds no countdown applies, or when the countdown finishes.
        continueButton = findViewById<Button>(R.id.subs_dialog_continue)?.also {
            it.alpha = 0.5f
            it.isClickable = false
            it.setOnClickListener { view ->
                onContinueClick(this, view)
            }
        }

        restoreView = findViewById<TextView?>(R.id.subs_dialog_restore)?.also {
            it.setOnClickListener {
                onRestoreClick(this, it)
            }
        }

        image = findViewById(R.id.subs_dialog_image)
        title = findViewById(R.id.subs_dialog_title)
        subTitle = findViewById(R.id.subs_dialog_sub_title)
        features = findViewById(R.id.subs_dialog_features)
        commentPager = findViewById(R.id.subs_dialog_comment_pager)
        pagerDots = findViewById(R.id.subs_dialog_pager_dots)
        price = findViewById(R.id.subs_dialog_price)
        period = findViewById(R.id.subs_dialog_period)
        pricePerPeriod = findViewById(R.id.subs_dialog_price_per_period)
        products = findViewById(R.id.subs_dialog_products)
        closeButton = findViewById(R.id.subs_dialog_close)
        diamondImage = findViewById(R.id.subs_dialog_diamond_image)
        autoRenewable = findViewById(R.id.subs_dialog_auto_renewable)
        cancelAnytime = findViewById(R.id.subs_dialog_cancel_anytime)
        renewDescription = findViewById(R.id.subs_dialog_renew_description)
    }

    /**
     * Any field that is null in the configuration keeps the layout's default. Numeric fields apply
     * only when they are greater than zero. With no configuration at all, only the underline and
     * the app-name title are applied.
     */
    private fun applyConfig() {
        restoreView?.also { restoreButton ->
            restoreButton.paintFlags = restoreButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        title?.also {
            val labelRes = context.applicationInfo.labelRes
            // A labelRes of 0 means the app label has no string resource, so the non-localized
            // label is used instead.
            val appName = if (labelRes == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(labelRes)
            it.text = appName
        }

        val designConfiguration: ItemStyleBuilder? = helper.getDesignConfiguration()
        if (designConfiguration == null) return

        val backgroundDrawable = designConfiguration.backgroundDrawable
        if (backgroundDrawable != null) {
            background?.background = backgroundDrawable
        }

        val background = designConfiguration.backgroundColor
        if (background != null) {
            // The background colour value is passed as an image resource id and drawn into
            // backgroundImage with the configured scale type.
            val bg = background.toInt()
            backgroundImage?.setImageResource(bg)
            backgroundImage?.scaleType = designConfiguration.scaleType

        }

        val ripple = designConfiguration.ripple
        // The countdown runs only for the "tutorial_after_paywall" tag with a nonzero ripple.
        // Every other case enables Continue at once and sets its text.
        if (ripple != 0 && tag == "tutorial_after_paywall") {
            // Keep the continue button disabled until the countdown ends
            continueButton?.alpha = 0.5f
            continueButton?.isClickable = false

            // Adds one second to the configured seconds. For example, a ripple of 5 gives 6000 ms.
            val millisInFuture: Long = ripple * 1000L + 1000L

            ContinueCountdown(millisInFuture, this).start()
        } else {
            continueButton?.alpha = 1f
            continueButton?.isClickable = true
            continueButton?.text = activity.applicationContext.getString(R.string.subs_continue)
        }

        val buttonBackgroundTint: Int? =
            designConfiguration.getAccentColor()
        buttonBackgroundTint?.also {
            continueButton?.setBackgroundColor(it)
            pagerDots?.selectedDotColor = it
        }

        // getLabel() sets the Continue text size, and labelColor below is used as a font resource
        // id for it.
        designConfiguration.getLabel()?.also {
            continueButton?.textSize = it.toFloat()
        }

        designConfiguration.labelColor?.also {
            continueButton?.typeface = ResourcesCompat.getFont(context, it)
        }

        // getTextSize() becomes the corner radius, applied only when the button is a
        // MaterialButton.
        designConfiguration.getTextSize()?.also {
            continueButton?.also { button ->
                if (button is MaterialButton) {
                    button.cornerRadius = it.toInt()
                }
            }
        }

        image?.setImageDrawable(designConfiguration.getStartIcon())
        features?.let { addFeatures(it, designConfiguration) }
        designConfiguration.items?.let { commentPager?.let { pager -> setupComments(pager, it) } }

        designConfiguration.getSecondaryIconAlt()?.also {
            closeButton?.setImageDrawable(it)
        }

        designConfiguration.endDrawable?.also {
            diamondImage?.setImageDrawable(it)
        }

        designConfiguration.outline?.also {
            continueButton?.setTextColor(it)
        }

        designConfiguration.getOutlineColor()?.also {
            restoreView?.setTextColor(it)
        }

        // A null getOpacity() counts as 0, so the non-null assertion on the next line is reached
        // only for positive values, which become the restore text size.
        if ((designConfiguration.getOpacity() ?: 0) > 0) {
            restoreView?.textSize = designConfiguration.getOpacity()!!.toFloat()
        }

        designConfiguration.tintOverride?.also {
            autoRenewable?.setTextColor(it)
            cancelAnytime?.setTextColor(it)
        }

        designConfiguration.title?.also {
            title?.setTextColor(it)
        }

        designConfiguration.getSubtitleColor()?.also {
            subTitle?.setTextColor(it)
        }

        // getTitleFont() and padding set the text sizes of the title and subtitle. badge and
        // margin below are font resource ids for them. Zero or negative values keep the layout
        // defaults.
        if (designConfiguration.getTitleFont() > 0) {
            title?.textSize = designConfiguration.getTitleFont().toFloat()
        }

        if (designConfiguration.padding > 0) {
            subTitle?.textSize = designConfiguration.padding.toFloat()
        }

        if (designConfiguration.badge > 0) {
            title?.typeface = ResourcesCompat.getFont(activity, designConfiguration.badge)
        }

        if (designConfiguration.margin > 0) {
            subTitle?.typeface = ResourcesCompat.getFont(activity, designConfiguration.margin)
        }

        designConfiguration.getShadowColor()?.also {
            renewDescription?.setTextColor(it)
        }
    }

    /**
     * Adds one inflated TextView per feature label to the container, in list order. With no
     * labels, nothing is added. Text size, typeface and colour are worked out once before the loop
     * and apply to every row.
     */
    fun addFeatures(featuresContainer: LinearLayout, designConfiguration: ItemStyleBuilder) {
        val iconTint = designConfiguration.getIconTint()
        val textColor = iconTint?.toInt()

        val textSize = if (designConfiguration.iconWidth > 0) designConfiguration.iconWidth.toFloat() else null
        val typeface = if (designConfiguration.iconHeight > 0) ResourcesCompat.getFont(activity, designConfiguration.iconHeight) else null

        val features = designConfiguration.getFeatureLabels() ?: return

        for (featureName in features) {
            // Inflated with no parent, so the layout params are given explicitly when the view is
            // added below.
            val feature = layoutInflater.inflate(R.layout.subs_text_feature, null) as TextView
            feature.text = featureName

            if (textSize != null) {
                feature.textSize = textSize
            }
            if (typeface != null) {
                feature.typeface = typeface
            }

            feature.setCompoundDrawablesWithIntrinsicBounds(
                designConfiguration.getIcon(),
                null,
                null,
                null
            )

            // Icon padding defaults to 15 dp, converted to pixels, when getMaxWidth() is null.
            val padding = designConfiguration.getMaxWidth()?.toFloat() ?: 15f
            feature.compoundDrawablePadding = ActivityUtils.dpToPx(activity, padding).toInt()

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With both values null, each row gets 10 dp left and right margins and 2 dp top and
            // bottom margins, converted to pixels.
            val horizontalMargin = designConfiguration.getIconSize()?.toFloat() ?: 10f
            val verticalMargin = designConfiguration.iconTint2?.toFloat() ?: 2f
            val horizontalMarginConverted = ActivityUtils.dpToPx(activity, horizontalMargin).toInt()
            val verticalMarginConverted = ActivityUtils.dpToPx(activity, verticalMargin).toInt()
            params.setMargins(
                horizontalMarginConverted, verticalMarginConverted,
                horizontalMarginConverted, verticalMarginConverted
            )

            featuresContainer.addView(feature, params)

            if (textColor != null) {
                feature.setTextColor(textColor)
            }
        }
    }

    /**
     * The dialog's activity must be a FragmentActivity, or the cast throws ClassCastException. The
     * tint comes from the current design configuration and is passed to the page adapter.
     */
    private fun setupComments(indicator: ViewPager2, comments: Array<Comment>) {
        val activity = activity as FragmentActivity
        val tint = helper.getDesignConfiguration()?.getTint()
        val adapter = CommentPagerAdapter(activity, comments, tint)
        indicator.setAdapter(adapter)

        // Keeping one off-screen page laid out on each side lets the neighbouring comment be
        // shifted into view by the transformer.
        indicator.setOffscreenPageLimit(1)
        val nextItemVisibleWidth = activity.resources.getDimension(R.dimen.subs_viewpager_next_item_visible)
        val currentItemMargin = activity.resources.getDimension(R.dimen.subs_viewpager_current_item_horizontal_margin)
        // Each page is moved by its position times this distance. A page at position 1 shifts left
        // by the visible width plus the margin, so part of the next comment peeks in.
        val scrollDistance = nextItemVisibleWidth + currentItemMargin

        indicator.setPageTransformer { page: View, position: Float ->
            translatePage(
                scrollDistance,
                page,
                position
            )
        }
        indicator.addItemDecoration(CommentPageMarginDecoration(activity, (R.dimen.subs_viewpager_current_item_horizontal_margin)))
        // The dots follow the pager's pages, and their selected colour was set from the accent
        // colour in applyConfig.
        pagerDots?.attachTo(indicator)
    }

    /**
     * Registers the listener through the SubscriptionEvents alias rather than on this dialog, and
     * returns the dialog so calls can be chained.
     */
    fun setListener(listener: SubscriptionListener?): SubscriptionDialog {
        SubscriptionEvents.setListener(listener)
        return this
    }

    /**
     * Stores the tag first, because onCreate runs during super.show() and applyConfig reads the
     * tag there.
     */
    fun showWithTag(tag: String) {
        this.tag = tag
        super.show()
    }

    // The dialog needs a tag; showing goes through showWithTag()
    override fun show() {
        // Only logs an error, so calling show() never displays the dialog.
        Log.e("MYM_Subscription", "subscription please use show(tag) method")
    }

    override fun onError(msg: String?) {
        // Returns without changes when there is no internet, so the product list and prices stay
        // as they were.
        if(!ActivityUtils.isInternetAvailable(context)) return

        // Loading failed while online: fall back to placeholder offers
        val offers = arrayOf<PricedPackage>(
            PricedPackage(PackageType.ANNUAL, Price("$ 10", 133, "USD")),
            PricedPackage(PackageType.ANNUAL, Price("$ 10", 133, "USD"))
        )

        val list = offers.toList()
        // The first offer becomes the selected one before the adapter is built, so the price views
        // below have a selection to read.
        helper.setSelectedPack(list[0])
        products?.also {
            val adapter = SubscriptionProductAdapter(context, helper)
            adapter.setOffers(list)
            it.adapter = adapter
        }

        val selectedPackage = helper.getSelectedPack()
        if(selectedPackage == null) return
        price?.also {
            it.visibility = View.VISIBLE
            it.text = selectedPackage.getPriceInfo().getPrice().formatted
        }
        pricePerPeriod?.also {
            it.visibility = View.VISIBLE
            it.text = selectedPackage.getPriceInfo().getPrice().formatted + " / " + PackageFormatter.formatter.getPeriodText(activity, selectedPackage.getPackageType())
        }
        period?.also {
            it.visibility = View.VISIBLE
            it.text = PackageFormatter.formatter.getPeriodDescription(activity, selectedPackage.getPackageType())
        }
    }

    /**
     * Used when the dialog is the purchase listener from onContinueClick. Any result other than
     * true, including null, shows the failure toast and keeps the dialog open.
     */
    override fun onSubscriptionChanged(subscribed: Boolean?) {
        if (subscribed == true) {
            Toast.makeText(activity, activity.getString(R.string.subs_you_can_use_premium_features), Toast.LENGTH_LONG).show()
            this.dismiss()
        } else {
            Toast.makeText(activity, activity.getString(R.string.subs_something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Handles restore results. It differs from the dialog's own handler only in the toast shown
     * when the user is not subscribed.
     */
    private class RestoreCallback(private val dialog: SubscriptionDialog) : subscription.SubscriptionListener {
        override fun onSubscriptionChanged(subscribed: Boolean?) {
            if (subscribed == true) {
                Toast.makeText(dialog.activity, dialog.activity.getString(R.string.subs_you_can_use_premium_features), Toast.LENGTH_LONG).show()
                dialog.dismiss()
            } else {
                Toast.makeText(dialog.activity, dialog.activity.getString(R.string.subs_you_are_not_a_premium_user), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Counts down in one-second ticks, updating the Continue text with the seconds left, and
     * enables the button when it finishes.
     */
    private class ContinueCountdown(timeInMillis: Long, private val dialog: SubscriptionDialog
    ) : CountDownTimer(timeInMillis, 1000) {

        override fun onFinish() {
            getContinueButton(dialog)?.alpha = 1f
            getContinueButton(dialog)?.isClickable = true
            getContinueButton(dialog)?.text = dialog.activity.applicationContext.getString(R.string.subs_continue)
        }

        @SuppressLint("SetTextI18n", "StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder. For example, 5999 ms left shows 5.
            val secondsRemaining = millisUntilFinished / 1000
            getContinueButton(dialog)?.text = dialog.context.getString(R.string.subs_please_wait, secondsRemaining)
        }
    }

    companion object {
        /**
         * A negative sign moves pages with a positive position to the left and pages with a
         * negative position to the right. Position 0 stays in place.
         */
        fun translatePage(distance: Float, page: View, position: Float) {
            page.translationX = -(distance * position)
        }

        fun dismissOnClick(dialog: SubscriptionDialog, view: View){
            dialog.dismiss()
        }

        fun onContinueClick(dialog: SubscriptionDialog, view: View){
            // Passes the dialog as the result listener together with the tag set in showWithTag.
            dialog.helper.purchasePackage(dialog.activity, dialog, dialog.tag)
        }

        fun onRestoreClick(dialog: SubscriptionDialog, view: View){
            dialog.helper.restorePurchases2(RestoreCallback(dialog))
        }

        /**
         * Attached in onCreate because the dialog is not cancelable, so this listener is the only
         * way the back key closes it.
         */
        fun onBackKeyDismiss(dialog: SubscriptionDialog, dialog1: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            // Returns true only for the back key, so other key events reach the dialog's default
            // handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * Read fresh on each countdown callback, so the timer acts on whatever button the dialog
         * holds at that moment, or does nothing if it is null.
         */
        fun getContinueButton(dialog: SubscriptionDialog): Button? = dialog.continueButton
    }
}
