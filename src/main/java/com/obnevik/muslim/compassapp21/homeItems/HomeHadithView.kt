/*
 * Shows one hadith on a home card with its Arabic text, a translation chosen by device language,
 * its source and a favourite icon. The card observes the view model's hadith list only while
 * attached, and each emission goes through setRandomHadith, which picks a random hadith first and
 * later finds that same one again by id. Buttons toggle the favourite through the view model, open
 * the message editor or share the shown translation.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.data.models.HadithData
import com.obnevik.muslim.compassapp21.data.models.MenuData
import databinding.HomeHadithBinding
import extensions.hide
import extensions.setOnClick
import analytics.trackClick
import listeners.ItemClickListener
import utils.ColorUtils
import utils.DrawableUtils
import utils.ShareHelper
import viewmodels.HadithViewModel
import java.util.Locale

@SuppressLint("ViewConstructor")
class HomeHadithView(val activity: FragmentActivity?, val viewModel: HadithViewModel, val clickListener: ItemClickListener?) : CloneableView(activity) {

    /**
     * Null until the first non-empty list arrives; later lists are matched against its id rather
     * than drawn from again.
     */
    private var currentHadith: HadithData? = null

    private val binding = HomeHadithBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * An empty list hides the whole card, while a non-empty one fills it.
     */
    private val hadithObserver = Observer<List<HadithData>> { hadiths ->

        if (hadiths.isNotEmpty()) { setRandomHadith(hadiths) }

        else { binding.root.hide() }
    }

    init {

        binding.container.background = DrawableUtils.getDrawable(activity, R.drawable.item_home_hadith_bg)
        // Before the view has a parent, rootView is this view itself, so every inflated TextView
        // turns white.
        rootView.setAllTextViewsColor(ColorUtils.getColor(activity, R.color.white))

        binding.titleText.text = binding.titleText.context.getString(R.string.hadith)

        binding.icon.setImageResource(R.drawable.ic_hadiths)

        binding.favoriteButton.setOnClick {

            // The icon is not changed here; it is redrawn only in setRandomHadith, once hadiths
            // delivers a list holding the updated item. Nothing happens before a hadith is shown.
            currentHadith?.let { hadith ->

                val updatedHadith = hadith.copy(isFavorite = !hadith.isFavorite)
                viewModel.updateHadith(updatedHadith)
            }
        }

        binding.editButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        // Does nothing unless the host is a MainActivity; otherwise the editor receives the
        // translation text currently on screen.
        binding.editButton.trackClick("clicked_hadith_edit") {

            (activity as? MainActivity)?.let { mainActivity ->

                mainActivity.withInterstitial({

                    mainActivity.openMenu(MenuData.MESSAGE_EDITOR, binding.translationText.text.toString())

                }, false, true)
            }
        }

        binding.shareButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.shareButton.trackClick("clicked_hadith_share") {

            ShareHelper.share(binding.shareButton.context, binding.shareButton.context.getString(R.string.hadith_share_text, binding.translationText.text), showRating = true)
        }
        binding.readAllText.paintFlags = binding.readAllText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Both this link and the card pass the Arabic text, or null if no hadith is shown yet.
        binding.readAllText.trackClick("clicked_hadith_read_all") { clickListener?.onItemClick(currentHadith?.arabic) }

        binding.root.trackClick("clicked_hadith_card") { clickListener?.onItemClick(currentHadith?.arabic) }
    }

    private fun setRandomHadith(hadithList: List<HadithData>) {

        if (currentHadith != null) {

            // If that id is gone from the new list, currentHadith becomes null, the return below
            // leaves the views as they are, and the next emission draws a random one.
            currentHadith = hadithList.find { it.id == currentHadith?.id }
        }

        else { currentHadith = hadithList.random() }

        val hadith = currentHadith ?: return

        binding.loading.hide()

        binding.arabicText.text = hadith.arabic
        // On a device set to French, the item with code fr is used, else the English one; with
        // neither, the translation text is cleared.
        val currentLangItem = hadith.translation?.find { it.languageCode == Locale.getDefault().language }
            ?: hadith.translation?.find { it.languageCode == Locale.ENGLISH.language }
        binding.translationText.text = currentLangItem?.text
        binding.sourceText.text = hadith.source

        val favoriteImgRes = if (hadith.isFavorite) R.drawable.img_favorite_active
        else R.drawable.img_favorite_inactive_white
        binding.favoriteButton.setImageResource(favoriteImgRes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? AppCompatActivity ?: context as? LifecycleOwner)?.let {
            viewModel.hadiths.observe(it, hadithObserver)
        }
    }

    override fun onDetachedFromWindow() {
        viewModel.hadiths.removeObserver(hadithObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Position is ignored, and the copy draws its own random hadith when its first list arrives.
     */
    override fun cloneView(position: Int) = HomeHadithView(activity, viewModel, clickListener)

    fun View.setAllTextViewsColor(color: Int) {
        try {
            // If the view is a ViewGroup, iterate through its children
            if (this is ViewGroup) {
                for (i in 0 until this.childCount) {
                    val child = this.getChildAt(i)
                    // Recursively call the function to apply the color to nested children
                    child.setAllTextViewsColor(color)
                }
            }
            // If the view is a TextView, set its text color
            else if (this is TextView) {
                this.setTextColor(color)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
