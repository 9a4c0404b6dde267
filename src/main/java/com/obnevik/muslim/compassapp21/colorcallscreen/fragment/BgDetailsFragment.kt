/*
 * Previews one background, taken from the fragment arguments, as the ringing screen would show it.
 * onCreateView reads the Bundle built by newInstance, draws a sample caller in the RINGING state
 * through CCSInCallActivity's static helpers, and fills the answer animation picker and the
 * contact list. Applying for all calls goes through ensureDefaultDialer and then runWithAdsFirst;
 * applying for a contact goes through ensureDefaultDialer and then contact selection. Both paths
 * end in saveBackground, which stores the theme in AppPreferences only once a local copy of the
 * picture exists.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.AppPreferences
import app.background.BackgroundFiles
import app.callscreen.AnswerButtonAdapter
import app.callscreen.ContactListAdapter
import app.intent.ExtrasCompat
import app.telecom.CallState
import com.airbnb.lottie.LottieAnimationView
import com.obnevik.muslim.compassapp21.colorcallscreen.R
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.CCSInCallActivity
import config.AppConfig
import contact.ContactInfo
import downloader.DownloadError
import downloader.DownloadListener
import downloader.FileDownloader
import network.BackgroundItem
import java.io.File

/**
 * One background in full, as the ringing screen will show it with the sample caller: the answer
 * button animation can be chosen, and the background applied for all calls or for one contact.
 */
class BgDetailsFragment : BaseFragment() {

    /**
     * A fun interface, so a Kotlin lambda can be passed wherever a ContactSelectedListener is
     * expected.
     */
    fun interface ContactSelectedListener {
        fun onContactSelected(contact: ContactInfo)
    }

    /**
     * The background from the arguments; saveBackground writes its filePath after a download, so
     * this same object is what gets stored.
     */
    private var item: BackgroundItem? = null
    private var contactAdapter: ContactListAdapter? = null
    private var answerAnimationView: LottieAnimationView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.ccs_fragment_bg_details, container, false)
        val args = requireArguments()
        val bg = ExtrasCompat.getSerializable(args, ARG_BACKGROUND, BackgroundItem::class.java)
        item = bg
        val photo = ExtrasCompat.getParcelable(args, ARG_PHOTO, Uri::class.java)
        val activity = getCallScreenActivity()
        // An imported picture gets its own title string; otherwise the background's category is
        // shown, which is null when no background was passed.
        activity.title = if (args.getBoolean(ARG_IMPORTED)) getString(R.string.ccs_imported_picture) else bg?.category
        val prefs = AppPreferences.getInstance(activity)

        // The name and photo come from the arguments and the number from AppConfig; the photo Uri
        // is passed as a string, as bindCallViews parses it back.
        val sampleCaller = ContactInfo(null, args.getString(ARG_NAME), AppConfig.sampleNumber, photo?.toString())
        // RINGING makes bindCallViews show the incoming status and the answer button, as on a real
        // ringing screen.
        CCSInCallActivity.bindCallViews(
            CallState(CallState.State.RINGING, sampleCaller),
            root.findViewById(R.id.text_status), root.findViewById(R.id.text_duration),
            root.findViewById(R.id.button_hangup), root.findViewById(R.id.button_answer),
            root.findViewById(R.id.call_buttons), root.findViewById(R.id.text_display_name),
            root.findViewById(R.id.text_number), root.findViewById(R.id.iv_portrait)
        )
        CCSInCallActivity.showBackground(root.findViewById<ImageView>(R.id.bg_image), bg)
        answerAnimationView = root.findViewById(R.id.lottieViewAnswerBtn)
        answerAnimationView?.setAnimation(prefs.answerAnimation)

        val answerAdapter = AnswerButtonAdapter(activity)
        // Only the chosen animation path is used; the second listener argument is ignored.
        answerAdapter.setClickListener { path, _ -> onAnswerAnimationChosen(path) }
        val answerList = root.findViewById<RecyclerView>(R.id.answerButtons)
        answerList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        answerList.adapter = answerAdapter

        val adapter = ContactListAdapter(activity)
        // The list starts from prefs.getContacts for this background, and applyForContact reloads
        // it the same way after each assignment.
        adapter.setItems(prefs.getContacts(bg))
        contactAdapter = adapter
        val contactList = root.findViewById<RecyclerView>(R.id.contactList)
        contactList.layoutManager = LinearLayoutManager(activity)
        contactList.adapter = adapter

        root.findViewById<View>(R.id.btnApply).setOnClickListener { applyForAllCalls() }
        val contactButton = root.findViewById<TextView>(R.id.btnApplyContact)
        // Only MODE_ALL_AND_CONTACT shows the contact button; any other mode value hides it, while
        // the apply-for-all button is always shown.
        contactButton.visibility = if (args.getInt(ARG_MODE) == MODE_ALL_AND_CONTACT) View.VISIBLE else View.GONE
        contactButton.setOnClickListener { chooseContact() }
        return root
    }

    private fun onAnswerAnimationChosen(path: String) {
        // Saved first so the in-call screen uses the new animation, then the preview swaps to it
        // and plays it.
        AppPreferences.getInstance(requireContext()).setAnswerAnimation(path)
        answerAnimationView?.setAnimation(path)
        answerAnimationView?.playAnimation()
    }

    /** The app must be the dialer to draw the ringing screen, so that is asked first. */
    private fun applyForAllCalls() {
        val activity = getCallScreenActivity()
        // Order is dialer role, then the ad, then the save; the theme is set only inside the saved
        // callback, after the file is local.
        activity.ensureDefaultDialer {
            activity.runWithAdsFirst {
                saveBackground { saved ->
                    AppPreferences.getInstance(activity).setSelectedTheme(saved)
                    Toast.makeText(activity, R.string.ccs_applied_all, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun chooseContact() {
        val activity = getCallScreenActivity()
        activity.ensureDefaultDialer { activity.requestContactSelection { contact -> applyForContact(contact) } }
    }

    private fun applyForContact(contact: ContactInfo) {
        // The application context is used because the download callback can complete after the
        // fragment is detached, when requireContext would throw.
        val context = requireContext().applicationContext
        saveBackground { saved ->
            AppPreferences.getInstance(context).setThemeForContact(contact, saved)
            contactAdapter?.setItems(AppPreferences.getInstance(context).getContacts(saved))
            // The toast names the contact, or shows the number when the contact has no name.
            Toast.makeText(context, context.getString(R.string.ccs_applied_contact, contact.name ?: contact.number), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps a copy of the background in files/bgs, so the ringing screen needs no network; an
     * imported picture already has one.
     */
    private fun saveBackground(onSaved: (BackgroundItem) -> Unit) {
        // With no background there is nothing to save, and onSaved is never called.
        val bg = item ?: return
        val context = requireContext().applicationContext
        val path = bg.filePath
        if (path != null && File(path).isFile) {
            onSaved(bg)
            return
        }
        val file = BackgroundFiles.getBackgroundFile(context, bg)
        // An alternate url, when the item has one, is downloaded in place of the main url.
        val url = if (bg.hasAlternateUrl()) bg.alternateUrl else bg.url
        FileDownloader.download(url, file.parent, file.name).build().start(object : DownloadListener {
            override fun onDownloadComplete() {
                // Setting filePath on the shared item makes later applies take the early return
                // above and reuse the file.
                bg.filePath = file.absolutePath
                onSaved(bg)
            }

            override fun onError(error: DownloadError) {
                // On failure onSaved is not called, so no theme is stored; only the toast shows.
                Toast.makeText(context, R.string.ccs_download_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        /** Apply for all calls and for a contact. */
        const val MODE_ALL_AND_CONTACT = 0
        /** Apply for all calls only. */
        const val MODE_ALL_ONLY = 1

        private const val ARG_NAME = "name"
        private const val ARG_PHOTO = "photo"
        private const val ARG_BACKGROUND = "background"
        private const val ARG_MODE = "mode"
        private const val ARG_IMPORTED = "imported"

        /** The arguments of the bgDetailsFragment destination: the sample caller's name and photo, the background. */
        @JvmStatic
        fun newInstance(name: String, photo: Uri, item: BackgroundItem?, mode: Int, imported: Boolean): Bundle {
            val args = Bundle()
            args.putString(ARG_NAME, name)
            args.putParcelable(ARG_PHOTO, photo)
            args.putSerializable(ARG_BACKGROUND, item)
            args.putInt(ARG_MODE, mode)
            args.putBoolean(ARG_IMPORTED, imported)
            return args
        }
    }
}
