/*
 * Shows one dua from the view model's list as a home card. It inflates the same binding as the
 * ayah card but restyles it with its own background and icon, white text, white-tinted edit and
 * share buttons and a white inactive favorite icon. Content comes through duaObserver, which is
 * registered on attach and removed on detach. The first non-empty list picks a random dua, later
 * lists look it up again by id, and an empty list hides the card. The buttons toggle the favorite
 * through the view model, open the message editor, share the translation, or pass the Arabic text
 * to clickListener.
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
import com.obnevik.muslim.compassapp21.data.models.DuaData
import com.obnevik.muslim.compassapp21.data.models.MenuData
import databinding.PrtKickCounterBinding
import extensions.hide
import extensions.setOnClick
import analytics.trackClick
import listeners.ItemClickListener
import utils.ColorUtils
import utils.DrawableUtils
import utils.ShareUtils
import viewmodel.HomeViewModel
import java.util.Locale

@SuppressLint("ViewConstructor")
class HomeDuaView(
    val activity: FragmentActivity?,
    val viewModel: HomeViewModel,
    val clickListener: ItemClickListener?
) :
    CloneableView(activity)
{
    private var binding: PrtKickCounterBinding? = null
    /**
     * The dua on screen. It is null until the first non-empty list arrives, and null again
     * whenever a later list lacks its id.
     */
    private var dua: DuaData? = null

    /**
     * A single stored instance, so that detach removes the same observer that attach added.
     */
    private val duaObserver = Observer<List<DuaData>> { duas ->
        if (duas.isNotEmpty())
            setRandomDua(duas)
        else binding?.root?.also { root ->
            root.hide() }
    }

    init {
        binding = PrtKickCounterBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.let { binding ->
            binding.card.background = DrawableUtils.getDrawable(activity, R.drawable.item_home_dua_bg)
            // During construction this view has no parent yet, so getRootView() returns the view
            // itself and only the inflated card's text views turn white.
            setAllTextViewsColor(getRootView(), ColorUtils.getColor(activity, R.color.white))
            // Replaces whatever text the layout gives the pray view.
            binding.pray.text = binding.pray.context.getString(R.string.pray)
            binding.icon.setImageResource(R.drawable.ic_duas)

            binding.favorite.setOnClick {
                // Only the view model receives the toggled copy. The icon is redrawn when the next
                // list reaches duaObserver.
                dua?.let {
                    viewModel.updateDua(
                        it.copy(
                            isFavorite = !it.isFavorite
                        )
                    )
                }
            }

            binding.edit.apply {
                // The tint matches the white text set above.
                imageTintList = ColorStateList.valueOf(Color.WHITE)
                trackClick("clicked_dua_edit") {
                    (activity as? MainActivity)?.let { mainActivity ->
                        mainActivity.performAction(
                            {
                                // Opens the editor with the translation text shown at the moment
                                // of the click.
                                mainActivity.openMenu(
                                    MenuData.MESSAGE_EDITOR,
                                    binding.translation.text.toString()
                                )
                            },
                            false,
                            true
                        )
                    }
                }
            }

            binding.share.apply {
                imageTintList = ColorStateList.valueOf(Color.WHITE)
                trackClick("clicked_dua_share") {
                    ShareUtils.shareText(
                        binding.share.context,
                        binding.share.context.getString(R.string.dua_share_text, binding.translation.text),
                        true
                    )
                }
            }

            binding.readAll.paintFlags = binding.readAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The read-all link and the card both pass the Arabic text, which is null before a dua
            // has loaded.
            binding.readAll.trackClick("clicked_dua_read_all") {
                clickListener?.onItemClick(dua?.arabic)
            }

            binding.root.trackClick("clicked_dua_card") {
                clickListener?.onItemClick(dua?.arabic)
            }
        }
    }

    private fun setRandomDua(duas: List<DuaData>) {
        dua = if (dua != null) {
                // Looking up by id keeps the same dua across updates. A missing id sets dua to
                // null and leaves the UI unchanged until a random pick on the next list.
                duas.find { it.id == dua!!.id }
            } else duas.randomOrNull()

        dua?.let { dua ->

            binding?.also { binding ->
                binding.loading.hide()

                binding.arabic.text = dua.arabic

                // Device language first, English as fallback
                val userLanguage = Locale.getDefault().language
                val translation = dua.translation?.firstOrNull { it.languageCode == userLanguage }
                    ?: dua.translation?.firstOrNull { it.languageCode == Locale.ENGLISH.language }

                // The translation view is set to null text when neither the device language nor
                // English has a match.
                binding.translation.text = translation?.text

                // The text after the first comma, without leading spaces, is kept: "A, B"
                // gives "B". With no comma the whole source is kept; a trailing comma gives "".
                binding.surah.text = dua.source?.let { src -> src.indexOf(',').let { idx -> if (idx < 0) src else src.substring(idx + 1).trimStart() } }
                // Unlike the ayah card, the inactive state uses the white icon variant.
                val favDrawable = if (dua!!.isFavorite) R.drawable.img_favorite_active else R.drawable.img_favorite_inactive_white
                binding.favorite.setImageResource(favDrawable)
            }

        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? AppCompatActivity ?: context as? LifecycleOwner)?.let {
            viewModel.getDuaList().observe(it, duaObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // The observer is removed before super so that a re-attach registers it afresh.
        viewModel.getDuaList().removeObserver(duaObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Returns the concrete HomeDuaView type. index is unused, and the copy starts with no dua, so
     * it makes its own random pick.
     */
    override fun cloneView(index: Int): HomeDuaView {
        return HomeDuaView(activity, viewModel, clickListener)
    }

    /**
     * Recurses depth-first and sets the text color only on TextView leaves, never on the
     * ViewGroups themselves. The argument goes straight to setTextColor, which treats it as a
     * color value and not as a resource id.
     */
    fun setAllTextViewsColor(view: View?, colorResourceId: Int) {
        try {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setAllTextViewsColor(view.getChildAt(i), colorResourceId)
                }
            } else if (view is TextView) {
                view.setTextColor(colorResourceId)
            }
        } catch (e: Exception) {
            // Each recursive call has its own try, so a failure on one child is caught in that
            // call and the parent's loop goes on with the remaining siblings.
            e.printStackTrace()
        }
    }
}
