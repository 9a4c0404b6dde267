/*
 * Builds a message card: a two-page pager where page 0 picks a text and page 1 picks a background,
 * with both results drawn into one layout holding topIV and textOverImage. The pager's child
 * fragments write straight into this fragment's binding through their callbacks, and gallery
 * images arrive through setImage. Options-menu actions align the text, a colour slider recolours
 * it, and two buttons shift the bottom panel up or down. The done button stays disabled until a
 * text or background is chosen. It then offers to save the card to the gallery or share it through
 * a FileProvider URI.
 */
package com.obnevik.muslim.compassapp21.messageeditor.fragments

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.messageeditor.binding.MessageEditorFragmentBinding
import app.messageeditor.binding.MessageEditorTabBinding
import app.screenshot.ScreenshotHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.obnevik.muslim.compassapp21.messageeditor.R
import java.io.File

class MessageEditorFragment : MessageEditorBaseFragment() {

    private var _binding: MessageEditorFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated before the first selectTab call, which reads it.
     */
    lateinit var adapter: MessageEditorPagerAdapter

    /**
     * Becomes true once a text is chosen and from then on lets page changes show or hide the
     * colour slider.
     */
    var isTextSet = false

    /**
     * Indexed by the position MessageEditorBgSelectionFragment reports, so its order must match
     * that fragment's imagesThumbs.
     */
    val bgImages = listOf(
        R.drawable.mym_medit_img1, R.drawable.mym_medit_img2,
        R.drawable.mym_medit_img3, R.drawable.mym_medit_img4,
        R.drawable.mym_medit_img5, R.drawable.mym_medit_img6,
        R.drawable.mym_medit_img7, R.drawable.mym_medit_img8
    )
    /**
     * One icon per pager page: index 0 for the texts page and index 1 for the backgrounds page.
     */
    private val tabIcons = listOf(
        R.drawable.mym_medit_ic_messages_passive,
        R.drawable.mym_medit_ic_images_passive
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Without this call the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means only this fragment's menu items are shown.
        menu.clear()
        inflater.inflate(R.menu.mym_medit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_up -> {
                // setTextGravity maps 1, 2 and 3 to top, centre and bottom.
                setTextGravity(1)
                return true
            }
            R.id.action_center -> {
                setTextGravity(2)
                return true
            }
            R.id.action_down -> {
                setTextGravity(3)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MessageEditorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resets every tab to its plain icon, then gives tab p a tinted one; for p = 1, tab 0 shows
     * the plain icon and tab 1 the colorPrimary icon. Setting customView to null first drops the
     * old view before the new one is attached.
     */
    private fun selectTab(p: Int) {
        repeat(binding.messageEditorTabLayout.tabCount) {
            val tab = binding.messageEditorTabLayout.getTabAt(it)
            tab?.customView = null
            tab?.customView = adapter.unselectedTabView(it)
        }
        binding.messageEditorTabLayout.apply {
            val tab = getTabAt(p)
            tab?.customView = null
            tab?.customView = adapter.selectedTabView(p)
        }
    }

    inner class MessageEditorPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Tab icon ids indexed by position; this list needs at least getCount entries before
         * selectTab runs.
         */
        var items = listOf<Int>()
        override fun getCount() = 2
        /**
         * The callbacks capture the outer binding and touch views only when a child fragment
         * invokes them.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                // A chosen text is shown over the image, reveals the colour slider, enables done
                // and sets isTextSet.
                MessageEditorTextsFragment.newInstance {
                    binding.textOverImage.text = it
                    binding.colorSlider.visibility = View.VISIBLE
                    binding.doneIV.isEnabled = true
                    binding.doneIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.mym_medit_ic_done_active))
                    isTextSet = true
                }
            } else MessageEditorBgSelectionFragment.newInstance {
                // Maps a thumbnail position to the full-size drawable at the same index.
                binding.topIV.setImageResource(bgImages[it])
                binding.doneIV.isEnabled = true
                binding.doneIV.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.mym_medit_ic_done_active))
            }
        }

        fun selectedTabView(position: Int): View {
            val v = MessageEditorTabBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            v.tabIV.setImageResource(items[position])
            // SRC_ATOP recolours the icon's opaque pixels with colorPrimary and keeps its shape.
            v.tabIV.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP)
            return v.root
        }

        fun unselectedTabView(position: Int): View {
            val v = MessageEditorTabBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            v.tabIV.setImageResource(items[position])
            return v.root
        }
    }

    /**
     * Values other than 1, 2 and 3 leave the gravity unchanged.
     */
    private fun setTextGravity(position: Int) {
        when (position) {
            1 -> {
                binding.textOverImage.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            2 -> {
                binding.textOverImage.gravity = Gravity.CENTER
            }
            3 -> {
                binding.textOverImage.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
    }

    fun setImage(imageUri : Uri){
        // Replaces any bgImages resource in topIV with the picked URI, centre-cropped to the view.
        Glide.with(binding.topIV)
            .load(imageUri).transform(CenterCrop())
            .into(binding.topIV)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays disabled until either pager callback enables it.
        binding.doneIV.isEnabled = false
        adapter = MessageEditorPagerAdapter(childFragmentManager)
        adapter.items = tabIcons
        binding.messageEditorPager.adapter = adapter
        // Creates tabs from the adapter's pages; selectTab then replaces their views with the
        // custom icons.
        binding.messageEditorTabLayout.setupWithViewPager(binding.messageEditorPager)
        binding.messageEditorPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
                if(isTextSet){
                    // Before a text is chosen the slider stays hidden on both pages; afterwards it
                    // shows only on the texts page.
                    binding.colorSlider.visibility = if(position == 0) View.VISIBLE else View.GONE
                }
            }
        })
        // Styles the initial tab, since onPageSelected is not called for the page shown at start.
        selectTab(0)
        // Only the third colour argument is applied to the text.
        binding.colorSlider.setOnColorChangeListener { oldColor, newColor, color ->
            binding.textOverImage.setTextColor(color)
        }
        // The positive button saves to the gallery and the negative one shares; each dismisses the
        // dialog.
        binding.doneIV.setOnClickListener {
            AlertDialog.Builder(requireContext()).setMessage(getString(R.string.mym_medit_message_is_ready_text))
                .setPositiveButton(getString(R.string.mym_medit_remind_save)) { d, _ ->
                    d.dismiss()
                    saveImage()
                }
                .setNegativeButton(getString(R.string.mym_medit_share)) { d, _ ->
                    shareImage()
                    d.dismiss()
                }
                .show()
        }

        binding.upLayout.setOnClickListener {
            // setMargins takes pixels, so this shifts the panel and buttons up by raw pixels. Each
            // top margin here is 200 less than in the down state, e.g. -240 against -40. Each
            // view's parent must be a RelativeLayout for the casts to succeed.
            val layoutParams = binding.bottomLL.layoutParams as  RelativeLayout.LayoutParams
            layoutParams.setMargins(0,-200,0,0)
            binding.bottomLL.layoutParams = layoutParams

            val doneLayoutParams = binding.doneLayout.layoutParams as  RelativeLayout.LayoutParams
            doneLayoutParams.setMargins(0,-240,0,0)
            binding.doneLayout.layoutParams = doneLayoutParams

            val upLayoutParams = binding.upLayout.layoutParams as  RelativeLayout.LayoutParams
            upLayoutParams.setMargins(0,-220,0,0)
            binding.upLayout.layoutParams = upLayoutParams

            val downLayoutParams = binding.downLayout.layoutParams as  RelativeLayout.LayoutParams
            downLayoutParams.setMargins(0,-220,0,0)
            binding.downLayout.layoutParams = downLayoutParams
        }

        binding.downLayout.setOnClickListener {
            // Restores the resting top margins: 0 for the panel, -40 for done and -20 for both
            // arrows.
            val layoutParams = binding.bottomLL.layoutParams as  RelativeLayout.LayoutParams
            layoutParams.setMargins(0,0,0,0)
            binding.bottomLL.layoutParams = layoutParams

            val doneLayoutParams = binding.doneLayout.layoutParams as  RelativeLayout.LayoutParams
            doneLayoutParams.setMargins(0,-40,0,0)
            binding.doneLayout.layoutParams = doneLayoutParams

            val upLayoutParams = binding.upLayout.layoutParams as  RelativeLayout.LayoutParams
            upLayoutParams.setMargins(0,-20,0,0)
            binding.upLayout.layoutParams = upLayoutParams

            val downLayoutParams = binding.downLayout.layoutParams as  RelativeLayout.LayoutParams
            downLayoutParams.setMargins(0,-20,0,0)
            binding.downLayout.layoutParams = downLayoutParams
        }
    }

    /**
     * Captures messageRL, which holds the background and text together, so the saved image shows
     * the finished card.
     */
    private fun saveImage() {
        try {
            //Create bitmap, screen shot current view
            val bitmap = ScreenshotHelper.captureView(binding.messageRL)

            // The millisecond timestamp keeps names unique between saves made at different
            // moments.
            val outFileName = "${System.currentTimeMillis()}_Ramadhan.jpeg"
            ScreenshotHelper.saveToGallery(
                requireActivity(),
                bitmap,
                outFileName,
                getString(R.string.app_name)
            )
            Toast.makeText(requireContext(), getString(R.string.mym_medit_your_image_saved), Toast.LENGTH_SHORT).show()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), ex.localizedMessage ?: ex.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private fun shareImage() {
        // saveToCache returns a file path, and FileProvider turns it into a content URI so other
        // apps can read it. The authority string must match a provider declared for this package.
        val imageFile = ScreenshotHelper.saveToCache(binding.messageRL, requireActivity())
        val uri =
            FileProvider.getUriForFile(
                requireContext(),
                getActivity()?.getApplicationContext()?.getPackageName() + ".admfileprovider",
                File(imageFile)
            )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        // The image goes in EXTRA_STREAM, and the chooser lets the user pick the receiving app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.mym_medit_share)))
    }

    companion object
}
