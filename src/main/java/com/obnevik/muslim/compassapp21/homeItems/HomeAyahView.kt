/*
 * Shows one ayah from the view model's list as a home card, with Arabic text, a translation, the
 * surah and ayah number, and favorite, edit, share and read-all actions. The init block inflates
 * the layout and wires every button once. Content arrives later through ayatObserver, which is
 * registered when the view is attached to a window and removed when it is detached. The first
 * non-empty list picks a random ayah, and later lists look up that same ayah by id so that a
 * favorite toggle redraws the same card. An empty list hides the card.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.data.models.AyatData
import com.obnevik.muslim.compassapp21.data.models.MenuData
import com.garvalix.reader.R.array
import databinding.PrtKickCounterBinding
import extensions.hide
import extensions.setOnClick
import analytics.trackClick
import listeners.ItemClickListener
import utils.ShareUtils
import viewmodel.HomeViewModel
import java.util.Locale

@SuppressLint("ViewConstructor")
class HomeAyahView(
    val activity: FragmentActivity?,
    val viewModel: HomeViewModel,
    val clickListener: ItemClickListener?
) :
    CloneableView(activity)
{
    private var binding: PrtKickCounterBinding? = null
    /**
     * The ayah on screen. It is null until the first non-empty list arrives, and it becomes null
     * again if a later list lacks its id.
     */
    private var ayat: AyatData? = null

    /**
     * Kept as a single instance so that onDetachedFromWindow removes exactly the observer that
     * onAttachedToWindow added.
     */
    private val ayatObserver = Observer<List<AyatData>> { ayats ->
        if (ayats.isNotEmpty())
            setRandomAyat(ayats)
        else binding?.root?.also { root ->
            root.hide() }
    }

    init {
        binding = PrtKickCounterBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.let { binding ->
            binding.favorite.setOnClick {
                // The toggled copy goes only to the view model. The star icon changes when an
                // updated list reaches ayatObserver, not here.
                ayat?.let {
                    viewModel.updateAyat(
                        it.copy(
                            isFavorite = !it.isFavorite
                        )
                    )
                }
            }

            binding.edit.trackClick("clicked_hadith_edit") {
                (activity as? MainActivity)?.let { mainActivity ->
                    mainActivity.performAction(
                        {
                            // Passes whatever text the translation view holds at the moment of the
                            // click.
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

            binding.share.trackClick("clicked_dua_share") {
                ShareUtils.shareText(
                    binding.share.context,
                    binding.share.context.getString(R.string.ayat_share_text, binding.translation.text),
                    true
                )
            }

            binding.readAll.paintFlags = binding.readAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Both the read-all link and the whole card pass the Arabic text, which is null until
            // an ayah has loaded.
            binding.readAll.trackClick("clicked_ayah_read_all") {
                clickListener?.onItemClick(ayat?.arabic)
            }

            binding.root.trackClick("clicked_ayah_card") {
                clickListener?.onItemClick(ayat?.arabic)
            }
        }
    }

    private fun setRandomAyat(ayats: List<AyatData>) {
        // Looking up by id keeps the same ayah across list updates. If the id is gone, find
        // returns null, the UI is left as it was, and the next list picks a new random ayah.
        ayat = if (ayat != null) {
            ayats.find { it.id == ayat!!.id }
        } else ayats.randomOrNull()

        ayat?.let { ayat ->

            binding?.also { binding ->
                binding.loading.hide()

                binding.arabic.text = ayat.arabic

                // Device language first, English as fallback
                val userLanguage = Locale.getDefault().language
                val translation = ayat.translations?.firstOrNull { it.languageCode == userLanguage }
                    ?: ayat.translations?.firstOrNull { it.languageCode == Locale.ENGLISH.language }

                // If neither the device language nor English matches, the translation view gets
                // null text.
                binding.translation.text = translation?.text

                activity?.also {
                    val ayahPoses = it.resources.getStringArray(array.sura_names)
                    // The brackets are stripped and the rest is split on commas: "[2,255]" becomes
                    // ["2","255"], giving the name at sura_names[1] and ayah number 255.
                    val source =
                        ayat.source?.replace("[", "")?.replace("]", "")?.split(",")
                    binding.surah.text = it.getString(R.string.surah_s, source?.get(0)?.toInt()?.let { ayahPoses[it - 1] })
                    binding.ayatNumber.text = it.getString(R.string.ayat_s, source?.get(1)?.toInt())
                }
                // The star follows the favorite flag of the current ayah on every list update.
                val favDrawable = if (ayat!!.isFavorite) R.drawable.img_favorite_active else R.drawable.img_favorite_inactive
                binding.favorite.setImageResource(favDrawable)
            }

        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? AppCompatActivity ?: context as? LifecycleOwner)?.let {
            viewModel.getAyatList().observe(it, ayatObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // Removing the observer here means a later re-attach registers it afresh.
        viewModel.getAyatList().removeObserver(ayatObserver)
        super.onDetachedFromWindow()
    }

    /**
     * index is ignored. The copy shares the view model and listener but starts with no ayah, so it
     * picks its own random one.
     */
    override fun cloneView(index: Int): CloneableView {
        return HomeAyahView(activity, viewModel, clickListener)
    }
}
