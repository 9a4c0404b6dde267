/*
 * Binds subscription choices into RecyclerView rows, using either RevenueCat Package items or
 * PricedPackage offers, and packages win whenever they are non-empty. Each bind styles the period
 * and price text from the SubscriptionManager's design configuration. It fills the texts through
 * PackageFormatter and picks the row background by comparing the row with the manager's current
 * selection. Tapping a row stores that item as the selection in the manager and redraws every row,
 * so the old highlight disappears. Each setter replaces its whole list and refreshes all rows.
 */
package app.subscription

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.builder.PackageFormatter
import app.builder.PricedPackage
import app.builder.SubscriptionManager
import com.obnevik.muslim.compassapp21.purchase.R
import com.revenuecat.purchases.Package

class SubscriptionProductAdapter(private val context : Context, private val helper : SubscriptionManager) : RecyclerView.Adapter<SubscriptionProductAdapter.SubscriptionViewHolder>() {

    /**
     * Entries may be null; a null entry binds with a null package type and its row ignores clicks.
     */
    private var packages : List<Package?> = emptyList()
    private var offers : List<PricedPackage?> = emptyList()

    /**
     * The row count is the larger of the two list sizes, so 3 packages and 2 offers give 3 rows.
     */
    override fun getItemCount(): Int {

        if (packages.size > offers.size) {
            return packages.size
        } else {
            return offers.size
        }
    }

    /**
     * Replaces the list outright and rebinds every visible row.
     */
    fun setPackages(packages : List<Package?>) {
        this.packages = packages
        notifyDataSetChanged()
    }

    fun setOffers(offer : List<PricedPackage?>) {
        this.offers = offer
        notifyDataSetChanged()
    }

    /**
     * Passing a null theme means theme attributes inside the drawable are not resolved against any
     * theme.
     */
    fun loadDrawable(res : Int) : Drawable? {
        return ResourcesCompat.getDrawable(context.resources, res, null)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {

        var subsDialogPeriodTextView = holder.itemView.findViewById<TextView>(R.id.subs_dialog_period)
        var subsDialogPeriodDescriptionTextView = holder.itemView.findViewById<TextView>(R.id.subs_dialog_period_description)
        var priceTextView = holder.itemView.findViewById<TextView>(R.id.subs_dialog_price)

        // The period text takes its colour from getIconTint(), its size from hint and its font
        // resource from getLetterSpacing(). A missing or zero value keeps the layout's own
        // styling.
        helper.getDesignConfiguration()?.getIconTint()?.let {
            subsDialogPeriodTextView.setTextColor(it.toInt())
        }
        // Applied only when positive; TextView.setTextSize(float) reads the value in sp.
        val periodTextSize = helper.getDesignConfiguration()?.hint ?: 0
        if (periodTextSize > 0) {
            subsDialogPeriodTextView.setTextSize(periodTextSize.toFloat())
        }
        // The value is used as a font resource id for ResourcesCompat.getFont, and zero means no
        // change.
        val periodFont = helper.getDesignConfiguration()?.getLetterSpacing() ?: 0
        if (periodFont > 0) {
            subsDialogPeriodTextView.typeface = ResourcesCompat.getFont(context, periodFont)
        }

        // The price text follows the same pattern, taking its colour from borderColor, its size
        // from stroke and its font resource from radius.
        helper.getDesignConfiguration()?.borderColor?.let {
            priceTextView.setTextColor(it.toInt())
        }
        val priceTextSize = helper.getDesignConfiguration()?.stroke ?: 0
        if (priceTextSize > 0) {
            priceTextView.textSize = priceTextSize.toFloat()
        }
        val priceFont = helper.getDesignConfiguration()?.radius ?: 0
        if (priceFont > 0) {
            priceTextView.typeface = ResourcesCompat.getFont(context, priceFont)
        }

        // When both lists are filled, only packages are shown, and offers are used only while
        // packages is empty.
        if (packages.isNotEmpty()) {

            subsDialogPeriodTextView?.text = PackageFormatter.formatter.getPeriodText(
                subsDialogPeriodTextView.context,
                packages[position]?.packageType
            )
            subsDialogPeriodDescriptionTextView?.text = PackageFormatter.formatter.getPeriodDescription(
                subsDialogPeriodTextView.context,
                packages[position]?.packageType
            )

            subsDialogPeriodDescriptionTextView?.background = PackageFormatter.formatter.getDescriptionBackground(
                context,
                packages[position]?.packageType,
                helper.getDesignConfiguration()
            )

            // Colour, size and typeface are set only when the formatter returns non-null.
            // Otherwise the view keeps whatever value it already held, which may come from an
            // earlier bind of a recycled row.
            var color = PackageFormatter.formatter.getDescriptionTextColor(
                context,
                packages[position]?.packageType,
                helper.getDesignConfiguration()
            )

            if (color != null) {
                subsDialogPeriodDescriptionTextView?.setTextColor(color.toInt())
            }


            var height = PackageFormatter.formatter.getDescriptionTextSize(
                context,
                packages[position]?.packageType,
                helper.getDesignConfiguration()
            )

            if (height != null) {
                subsDialogPeriodDescriptionTextView?.setTextSize(height.toFloat())
            }
            var font = PackageFormatter.formatter.getDescriptionTypeface(
                context,
                packages[position]?.packageType,
                helper.getDesignConfiguration()
            )

            if (font != null) {
                subsDialogPeriodDescriptionTextView?.typeface = font
            }


            // Shows the product's preformatted price string, or no text when any link in the chain
            // is null.
            priceTextView?.text = packages[position]?.product?.price?.formatted



            // The lambda captures the position from this bind. notifyDataSetChanged then rebinds
            // all rows, so both the new and the old selection redraw their backgrounds.
            holder.itemView.setOnClickListener { view ->
                packages[position]?.let {
                    helper.setSelectedPackage(it)
                    notifyDataSetChanged()
                }
            }

            // Matched by equality with the manager's selected package. A match gets iconSide or
            // the default selected drawable, and any other row gets getEndIcon() or the default
            // item drawable.
            if (helper.getSelectedPackage() == packages[position]) {
                if (helper.getDesignConfiguration()?.iconSide != null) {
                    holder.itemView.background = helper.getDesignConfiguration()!!.iconSide
                } else {
                    holder.itemView.background =
                        loadDrawable(R.drawable.subs_bg_product_item_selected)
                }
            } else {
                if (helper.getDesignConfiguration()?.getEndIcon() != null) {
                    holder.itemView.background = helper.getDesignConfiguration()!!.getEndIcon()
                } else {
                    holder.itemView.background = loadDrawable(R.drawable.subs_bg_product_item)
                }
            }
        } else if (offers.isNotEmpty()) {

            // Mirrors the package branch, but it sets no description text size or typeface, so
            // those keep the layout's values.
            subsDialogPeriodTextView?.text = PackageFormatter.formatter.getPeriodText(
                subsDialogPeriodTextView.context,
                offers[position]?.getPackageType()
            )
            subsDialogPeriodDescriptionTextView?.text = PackageFormatter.formatter.getPeriodDescription(
                subsDialogPeriodTextView.context,
                offers[position]?.getPackageType()
            )

            subsDialogPeriodDescriptionTextView?.background = PackageFormatter.formatter.getDescriptionBackground(
                context,
                offers[position]?.getPackageType(),
                helper.getDesignConfiguration()
            )

            var color = PackageFormatter.formatter.getDescriptionTextColor(
                context,
                offers[position]?.getPackageType(),
                helper.getDesignConfiguration()
            )

            if (color != null) {
                subsDialogPeriodDescriptionTextView?.setTextColor(color.toInt())
            }

            // The price comes from the offer's price info rather than from a product.
            priceTextView?.text = offers[position]?.getPriceInfo()?.getPrice()?.formatted

            // Offers use a separate selection slot in the manager (setSelectedPack and
            // getSelectedPack), apart from the package selection.
            holder.itemView.setOnClickListener { view ->
                offers[position]?.let {
                    helper.setSelectedPack(it)
                    notifyDataSetChanged()
                }
            }

            if (helper.getSelectedPack() == offers[position]) {
                if (helper.getDesignConfiguration()?.iconSide != null) {
                    holder.itemView.background = helper.getDesignConfiguration()!!.iconSide
                } else {
                    holder.itemView.background =
                        loadDrawable(R.drawable.subs_bg_product_item_selected)
                }
            } else {
                if (helper.getDesignConfiguration()?.getEndIcon() != null) {
                    holder.itemView.background = helper.getDesignConfiguration()!!.getEndIcon()
                } else {
                    holder.itemView.background = loadDrawable(R.drawable.subs_bg_product_item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {

        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the view to RecyclerView.
        var view = LayoutInflater.from(context).inflate(R.layout.subs_layout_subscription_product, parent, false)

        return SubscriptionViewHolder(view)
    }

    /**
     * The holder keeps no view references, so each bind looks up its TextViews again with
     * findViewById.
     */
    inner class SubscriptionViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    }
}
