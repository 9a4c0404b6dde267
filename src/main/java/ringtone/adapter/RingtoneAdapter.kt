/*
 * Binds each ringtone row in a sectioned list and turns its play button and overflow menu into
 * preview, download, favorite and set-as actions. The adapter creates view holders, and each bind
 * replaces the row's click listeners with ones that capture that row's ringtone. Playing fetches
 * the audio into the cache directory once and then hands off to RingtonePlayer. Menu actions go
 * through download, which saves into a private files folder, registers the copy with the gallery
 * and then applies the chosen system sound or starts the contact flow. The hosting activity must
 * be a RingtoneMainActivity, because bind casts to it and the later steps call into it.
 */
package ringtone.adapter

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Process
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.recycler.BasicSectionAdapter
import app.recycler.BindableViewHolder
import app.ringtone.FavoritesStore
import app.ringtone.RingtonePlayer
import app.ringtone.RingtoneUtils
import app.util.PermissionRequester
import com.obnevik.muslim.compassapp21.ringtones.ActivityPermission
import com.obnevik.muslim.compassapp21.ringtones.R
import com.obnevik.muslim.compassapp21.ringtones.RingtoneMainActivity
import downloader.DownloadError
import downloader.DownloadListener
import downloader.FileDownloader
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone
import java.io.File
import java.util.Locale

/**
 * The favoriteView flag is fixed at construction and is read only to choose which favorite item
 * the row menu shows.
 */
class RingtoneAdapter(activityRingtone: RingtoneMainActivity, private val favoriteView: Boolean) : BasicSectionAdapter<Ringtone, RingtoneAdapter.RingtoneViewHolder>(activityRingtone, R.layout.item_ringtone) {
    /**
     * With no inflated view there is nothing to find child views in, so null is returned instead
     * of a holder.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int, view: View?): RingtoneViewHolder? {
        return if (view != null) RingtoneViewHolder(view) else null
    }

    /**
     * Holders are recycled across rows, so everything a click needs is captured again on each bind
     * rather than stored once.
     */
    inner class RingtoneViewHolder(itemView: View) : BindableViewHolder<Ringtone>(itemView) {
        /**
         * The name and duration views are nullable, so a layout without them simply leaves that
         * text unset during bind.
         */
        internal val nameView: TextView? = itemView.findViewById(R.id.txtName)
        internal val durationView: TextView? = itemView.findViewById(R.id.txtDuration)
        internal val playButton: LinearLayout = itemView.findViewById(R.id.btn_play)
        internal val menuButton: ImageView = itemView.findViewById(R.id.btn_ham)
        /**
         * This is assigned in bind. The menu and download callbacks read it, which is safe only
         * because they can fire only from listeners that bind installed.
         */
        lateinit var activityRingtone: RingtoneMainActivity

        override fun bind(activity: Activity?, ringtone: Ringtone?, position: Int) {
            activityRingtone = activity as RingtoneMainActivity
            val context = itemView.context
            nameView?.text = ringtone?.name
            // The duration is taken as seconds, so 95 is formatted as "01:35". A null ringtone or
            // duration leaves the text null.
            durationView?.text = ringtone?.duration?.let { DateUtils.formatElapsedTime(it.toLong()) }

            playButton.setOnClickListener {
                playOrDownload(context, ringtone, it)
            }
            menuButton.setOnClickListener {
                showHamMenu(context, this@RingtoneAdapter, ringtone, it)
            }
        }

        /**
         * On API 23 and later, both app ops must report MODE_ALLOWED, and any other mode counts as
         * denied. The storage op is checked first and returns early. Older releases always pass.
         */
        private fun hasStoragePermission(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode1 = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
                if (!mode1) return false
                val mode2 = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
                mode2
            } else true
        }

        /**
         * setType takes RingtoneManager constants: 1 for ringtone, 2 for notification, 4 for
         * alarm, and -1 to only save. For example, the notification item passes showMessage false
         * and setType 2, so no toast is shown, the file is copied to the gallery, and then
         * TYPE_NOTIFICATION is applied.
         */
        private fun download(context: Context, ringtone: Ringtone, showMessage: Boolean = true, setType: Int = -1, pickContact: Boolean = false) {
            val savedPath = context.filesDir.absolutePath + File.separator + "IslamicRingTones"
            android.util.Log.d("RingtoneAdapter", "downloadIfNot: savedPath: $savedPath")
            // "Call To Prayer" becomes "call_to_prayer". The downloader call below builds the same
            // name, so this existence check finds files it saved earlier.
            val lastPath = savedPath + "/" + ringtone.name.replace(" ", "_").lowercase(Locale.ROOT)
            android.util.Log.d("RingtoneAdapter", "onMenuItemClick: lastPath: $lastPath")
            val file = File(lastPath)
            // An existing file means no network call. A gallery uri already stored on the ringtone
            // is reused rather than copied again.
            if (file.exists()) {
                if (showMessage) {
                    Toast.makeText(context, context.getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show()
                }
                // Set-as and the contact ringtone point the system at the file's MediaStore entry.
                if (ringtone.uri == null && (setType != -1 || pickContact)) {
                    ringtone.uri = RingtoneUtils.copyAudioFileIntoGallery(context as Activity, ringtone.name.replace(" ", "_").lowercase(Locale.ROOT), file)?.toString()
                }
                // A plain save (-1) and the contact path match none of these branches, so no
                // system sound changes.
                if (setType == 1) {
                    RingtoneUtils.setAsRingtone(context, RingtoneManager.TYPE_RINGTONE, ringtone)
                } else if (setType == 2) {
                    RingtoneUtils.setAsRingtone(context, RingtoneManager.TYPE_NOTIFICATION, ringtone)
                } else if (setType == 4) {
                    RingtoneUtils.setAsRingtone(context, RingtoneManager.TYPE_ALARM, ringtone)
                }
                // Granted opens the contact picker through the activity. Denied parks the ringtone
                // in the activity's pendingRingtone instead.
                if (pickContact) {
                    PermissionRequester.request(
                        activityRingtone,
                        object : PermissionRequester.ConfirmCallback {
                            override fun onResult(granted: Boolean) {
                                if (granted) {
                                    activityRingtone.pickContactForRingtone(ringtone)
                                } else {
                                    activityRingtone.pendingRingtone = ringtone
                                }
                            }
                        }
                    )
                }
            } else {
                // Without both ops, the permission screen is opened and nothing is downloaded, so
                // the user has to pick the action again afterwards. REORDER_TO_FRONT brings an
                // existing instance of that screen forward instead of stacking a new one.
                if (!hasStoragePermission(context)) {
                    val permissionIntent = Intent(context, ActivityPermission::class.java)
                    permissionIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    context.startActivity(permissionIntent)
                    return
                }

                // The folder and the file name go in separately, and the name carries its own
                // leading slash.
                FileDownloader.download(ringtone.url, savedPath, "/${ringtone.name.replace(" ", "_").lowercase(Locale.ROOT)}")
                    .build()
                    .start(object : DownloadListener {
                        // A failure only logs and toasts. No gallery copy, set-as or contact step
                        // runs, and ringtone.uri keeps its old value.
                        override fun onError(error: DownloadError?) {
                            android.util.Log.d("RingtoneAdapter", "onError: $error")
                            Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
                        }

                        // Unlike the existing-file branch, this always copies to the gallery and
                        // overwrites uri, even for a plain download.
                        override fun onDownloadComplete() {
                            if (showMessage) {
                                Toast.makeText(context, R.string.download_finish, Toast.LENGTH_SHORT).show()
                            }
                            // The gallery copy comes first: set-as and the contact ringtone point
                            // the system at its MediaStore entry. The cast throws unless the
                            // context passed in is an Activity.
                            ringtone.uri = RingtoneUtils.copyAudioFileIntoGallery(context as Activity, ringtone.name.replace(" ", "_").lowercase(Locale.ROOT), file)?.toString()
                            if (setType == 1) {
                                RingtoneUtils.setAsRingtone(context, RingtoneManager.TYPE_RINGTONE, ringtone)
                            } else if (setType == 2) {
                                RingtoneUtils.setAsRingtone(context, RingtoneManager.TYPE_NOTIFICATION, ringtone)
                            } else if (setType == 4) {
                                RingtoneUtils.setAsRingtone(context, RingtoneManager.TYPE_ALARM, ringtone)
                            }
                            if (pickContact) {
                                PermissionRequester.request(
                                    activityRingtone,
                                    object : PermissionRequester.ConfirmCallback {
                                        override fun onResult(granted: Boolean) {
                                            if (granted) {
                                                activityRingtone.pickContactForRingtone(ringtone)
                                            } else {
                                                activityRingtone.pendingRingtone = ringtone
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    })
            }
        }

        /**
         * Previews use the cache directory, not download's files folder. A file saved through the
         * menu therefore does not count as cached here, and a cached preview is not reported as
         * already downloaded.
         */
        private fun playOrDownload(context: Context, ringtone: Ringtone?, v: View?) {
            val savedPath = context.cacheDir.toString() + "/Ringtones"

            val lastPath = savedPath + "/" + ringtone?.name?.replace(" ", "_")?.lowercase(Locale.ROOT)
            val file = File(lastPath)
            // A cached file plays at once. Otherwise playback waits for the download to complete,
            // and an error shows only a toast.
            if (file.exists()) {
                RingtonePlayer.play(context, ringtone)
            } else {
                FileDownloader.download(ringtone?.url, savedPath, "/${ringtone?.name?.replace(" ", "_")?.lowercase(Locale.ROOT)}")
                    .build()
                    .start(object : DownloadListener {
                        override fun onError(error: DownloadError?) {
                            Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
                        }

                        override fun onDownloadComplete() {
                            RingtonePlayer.play(context, ringtone)
                        }
                    })
            }
        }

        /**
         * The popup is rebuilt on every tap and anchored to a placeholder view rather than to the
         * tapped button. FavoritesStore is initialized first because the handlers below call
         * getInstance.
         */
        private fun showHamMenu(context: Context, ringtoneAdapter: RingtoneAdapter, ringtone: Ringtone?, v: View?) {
            val popup = PopupMenu(context, itemView.findViewById(R.id.hammennu_placeholder))
            FavoritesStore.initialize(context)
            popup.inflate(R.menu.menu_ham)
            popup.setOnMenuItemClickListener(
                object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
                        // For a null ringtone every item returns false and nothing happens.
                        if (ringtone == null) return false
                        when (menuItem?.itemId) {
                            R.id.hmenu_favorite -> {
                                FavoritesStore.getInstance()?.addFavorite(ringtone)
                                Toast.makeText(context, R.string.favorite_added, Toast.LENGTH_SHORT).show()
                                android.util.Log.d("RingtoneAdapter", "onMenuItemClick: favourites: ${FavoritesStore.getInstance()?.getFavorites()?.size}")
                                return true
                            }
                            R.id.hmenu_favorite_remove -> {
                                FavoritesStore.getInstance()?.removeFavorite(ringtone)
                                Toast.makeText(context, R.string.favorite_removed, Toast.LENGTH_SHORT).show()
                                android.util.Log.d("RingtoneAdapter", "onMenuItemClick: favourites: ${FavoritesStore.getInstance()?.getFavorites()?.size}")
                                // Only removal calls back into the activity's showFavorites.
                                // Adding a favorite does not.
                                activityRingtone.showFavorites()
                                return true
                            }
                            R.id.hmenu_ringtone -> {
                                // TYPE_RINGTONE is 1, which matches the setType == 1 branch in
                                // download.
                                download(context, ringtone, false, RingtoneManager.TYPE_RINGTONE, false)
                                return true
                            }
                            R.id.hmenu_download -> {
                                download(context, ringtone, true, -1, false)
                                return true
                            }
                            R.id.hmenu_contact_ringtone -> {
                                // The contact action saves silently and applies no system sound,
                                // then runs the contact permission flow.
                                download(context, ringtone, false, -1, true)
                                return true
                            }
                            R.id.hmenu_notification -> {
                                // pickContact is left at its default of false, so only the
                                // notification sound is set.
                                download(context, ringtone, false, RingtoneManager.TYPE_NOTIFICATION)
                                return true
                            }
                            R.id.hmenu_alarm -> {
                                download(context, ringtone, false, RingtoneManager.TYPE_ALARM)
                                return true
                            }
                        }
                        return false
                    }
                }
            )
            // Exactly one of the two favorite items is visible: remove in the favorites view, add
            // everywhere else.
            popup.menu.findItem(R.id.hmenu_favorite_remove).isVisible = ringtoneAdapter.isFavoriteView()
            popup.menu.findItem(R.id.hmenu_favorite).isVisible = !ringtoneAdapter.isFavoriteView()
            // Force the popup to show the menu item icons
            try {
                // The lookup scans the declared fields for the one named mPopup and calls
                // setForceShowIcon(true) on the helper object it holds. Any reflection failure is
                // only printed, and the menu still shows, just without forced icons.
                val fields = PopupMenu::class.java.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field[popup]
                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            popup.show()
        }
    }

    /**
     * Read by showHamMenu to toggle the add and remove favorite items.
     */
    fun isFavoriteView(): Boolean {
        return favoriteView
    }
}
