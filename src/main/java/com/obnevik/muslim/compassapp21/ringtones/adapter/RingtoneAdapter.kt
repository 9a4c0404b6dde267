/*
 * Lists ringtones in a RecyclerView row and handles each row's play button and popup menu. Playing
 * checks for a cached copy in the cache directory, downloads it there if absent, then hands the
 * item to RingtonePlayer. The menu routes each choice into downloadIfNot, which makes sure a copy
 * exists under the files directory and then, after the file is present, sets it as a system sound
 * or contact ringtone. The menu also adds or removes favorites. The holder keeps the activity from
 * bindTo because downloadIfNot calls back into it, so bindTo must run before any menu action.
 */
package com.obnevik.muslim.compassapp21.ringtones.adapter

import android.app.Activity
import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import com.obnevik.muslim.compassapp21.recyclerview.BaseAdapter
import com.obnevik.muslim.compassapp21.recyclerview.BindableViewHolder
import com.obnevik.muslim.compassapp21.ringtones.ActivityPermission
import com.obnevik.muslim.compassapp21.ringtones.R
import com.obnevik.muslim.compassapp21.ringtones.RingtoneMainActivity

import g4.DownloadError
import g4.DownloadListener
import g4.FileDownloader

import g6.Ringtone

import h6.FavoritesManager
import h6.RingtoneHelper
import h6.RingtonePlayer

import java.io.File

/**
 * isFavoriteView decides whether each row's menu offers "remove from favorites" (true) or "add to
 * favorites" (false).
 */
class RingtoneAdapter(activityRingtone: RingtoneMainActivity, val isFavoriteView: Boolean) : BaseAdapter<Ringtone, RingtoneAdapter.RingtoneViewHolder>(activityRingtone,
    R.layout.item_ringtone) {

    /**
     * Called by BaseAdapter for each inflated item_ringtone view.
     */
    override fun createViewHolder(view: View): RingtoneViewHolder {
        return RingtoneViewHolder(view)
    }

    inner class RingtoneViewHolder(itemView: View) :
        BindableViewHolder<Ringtone>(itemView) {
        private val txtName = itemView.findViewById<TextView>(R.id.txtName)
        private val txtDuration = itemView.findViewById<TextView>(R.id.txtDuration)
        private val btnPlay = itemView.findViewById<LinearLayout>(R.id.btn_play)
        private val btnHam = itemView.findViewById<ImageView>(R.id.btn_ham)
        /**
         * Set on every bind; downloadIfNot reads it only when a contact ringtone is requested, and
         * reading it before any bindTo throws.
         */
        lateinit var activityRingtone: RingtoneMainActivity
        var receiver: BroadcastReceiver? = null
        /**
         * The activity must be a RingtoneMainActivity, since the cast throws otherwise; a null
         * item leaves the texts null and is refused by the menu handler.
         */
        override fun bindTo(activity: Activity?, currentItem: Ringtone?, position: Int) {
            activityRingtone = activity as RingtoneMainActivity
            val context = itemView.context
            // title
            txtName?.text = currentItem?.name()
            // audio duration
            txtDuration?.text = currentItem?.duration()

            // play downloaded file or download and play it
            btnPlay.setOnClickListener { v: View? ->
                val folder = "/Ringtones"
                // Playback uses cacheDir/Ringtones, a folder separate from the
                // filesDir/IslamicRingTones copy that downloadIfNot manages, so a menu download
                // does not make this check succeed.
                var savedPath = context?.cacheDir.toString() + folder
                val lastPath = "$savedPath/${currentItem?.fileName()}"
                val f = File(lastPath)
                // For a file name "a.mp3" this checks cacheDir/Ringtones/a.mp3; when it exists,
                // playback starts with no network call.
                if (f.exists()) {
                    RingtonePlayer.play(context, currentItem)
                } else {
                    // The folder and "/"+file name given here match the path checked above, so
                    // once this finishes, a later tap takes the exists branch.
                    FileDownloader.create(
                        currentItem?.downloadUrl(context),
                        savedPath,
                        "/" + currentItem?.fileName()
                    )
                        .build()
                        .enqueue(object : DownloadListener {
                            // Any failure only shows a toast; nothing is played.
                            override fun onError(error: DownloadError) {
                                Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
                            }

                            // Playback starts only after the file has been fully written.
                            override fun onComplete() {
                                RingtonePlayer.play(context, currentItem)
                            }
                        })
                }
            }
            btnHam.setOnClickListener { v: View? ->
                var popupMenu = PopupMenu(context, itemView.findViewById(R.id.hammennu_placeholder))
                // Runs before any menu handler calls FavoritesManager.get(), so the handlers see a
                // manager already set up.
                FavoritesManager.setup(context)

                popupMenu.inflate(R.menu.menu_ham)
                // Returning true marks the click as handled; unknown ids and a null item return
                // false.
                popupMenu.setOnMenuItemClickListener { item: MenuItem? ->
                    if (currentItem == null) return@setOnMenuItemClickListener false

                    val id = item?.itemId
                    // types: 1 = ringtone, 2 = notification, 4 = alarm
                    when (id) {
                        // The default arguments are filled in here: ringtone passes type 1, alarm
                        // passes 4 and notification passes 2, and all of them pass showToast false
                        // and no contact.
                        R.id.hmenu_ringtone -> {
                            this@RingtoneViewHolder.downloadIfNot(
                                context,
                                currentItem,
                                false, 1, false
                            )
                        }
                        R.id.hmenu_alarm -> this@RingtoneViewHolder.downloadIfNot(
                            context,
                            currentItem,
                            false, 4
                        )
                        R.id.hmenu_notification ->this@RingtoneViewHolder.downloadIfNot(
                            context,
                            currentItem,
                            false, 2
                        )
                        // Type -1 matches no branch of the type switch in downloadIfNot, so only
                        // the contact path runs.
                        R.id.hmenu_contact_ringtone -> this@RingtoneViewHolder.downloadIfNot(
                            context,
                            currentItem,
                            false, -1, true
                        )

                        // Type -1 with no contact means the file is only downloaded, and a toast
                        // reports the result.
                        R.id.hmenu_download -> this@RingtoneViewHolder.downloadIfNot(
                            context,
                            currentItem,
                            true, -1, false
                        )
                        R.id.hmenu_favorite ->{
                            FavoritesManager.get()?.add(currentItem)
                            Toast.makeText(context, R.string.favorite_added, Toast.LENGTH_SHORT).show()
                            Log.d("RingtoneAdapter", "onMenuItemClick: favourites: " + FavoritesManager.get()?.items()?.size);
                        }
                        R.id.hmenu_favorite_remove -> {
                            FavoritesManager.get()?.remove(currentItem)
                            Toast.makeText(context, R.string.favorite_removed, Toast.LENGTH_SHORT).show()
                            Log.d("RingtoneAdapter", "onMenuItemClick: favourites: " + FavoritesManager.get()?.items()?.size);
                            // The favorites list is refreshed after the removal, so the removed
                            // row disappears from the view.
                            activityRingtone.showFavorites()
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                    return@setOnMenuItemClickListener true
                }

                // Visibility is set after inflate and before show, so only one of the two favorite
                // entries appears.
                popupMenu.menu.findItem(R.id.hmenu_favorite_remove).isVisible =  isFavoriteView
                popupMenu.menu.findItem(R.id.hmenu_favorite).isVisible =  !isFavoriteView

                // force the popupmenu icon to be shown
                try {
                    // Looks through PopupMenu's own declared fields for the one named mPopup, then
                    // calls setForceShowIcon(true) on that object by reflection.
                    val popup = PopupMenu::class.java.declaredFields
                    for (field in popup) {
                        if ("mPopup" == field.name) {
                            field.isAccessible = true
                            val menuPopupHelper = field.get(popupMenu)
                            val classPopupHelper =
                                Class.forName(menuPopupHelper.javaClass.name)
                            val setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon",
                                Boolean::class.java
                            )
                            setForceIcons.invoke(menuPopupHelper, true)
                            break
                        }
                    }
                } catch (e: Exception) {
                    // If the field or method is not found, the error is only printed and the menu
                    // still shows without icons.
                    e.printStackTrace()
                }
                popupMenu.show()
            }
        }

        /**
         * Below API 23 this returns true with no check. From 23 on, both the external-storage
         * write op and the settings write op must be MODE_ALLOWED, and the first one denied
         * returns false right away.
         */
        private fun checkForPermission(context: Context): Boolean {


            // check storage and system settings write permissions
            if (Build.VERSION.SDK_INT >= 23) {
                val appOps = context
                    .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                var mode = appOps.checkOpNoThrow(
                    "android:write_external_storage", Process.myUid(), context
                        .packageName
                )
                var granted = mode == AppOpsManager.MODE_ALLOWED
                if (!granted) return false
                mode = appOps.checkOpNoThrow(
                    "android:write_settings", Process.myUid(), context
                        .packageName
                )
                granted = mode == AppOpsManager.MODE_ALLOWED
                if (!granted) return false
            }
            return true
        }

        /**
         * Makes sure filesDir/IslamicRingTones/<fileName> exists and then applies the requested
         * use. Type 1, 2 or 4 is passed to RingtoneHelper.setAs, any other type sets nothing, and
         * setAsContatc routes to the activity's contact flow.
         */
        fun  downloadIfNot(context: Context, currentItem: Ringtone, showToast: Boolean = true, type: Int = -1, setAsContatc: Boolean = false) {
            val folder = "IslamicRingTones"
            // For example, "a.mp3" resolves to <filesDir>/IslamicRingTones/a.mp3, the same file
            // the download below writes into.
            val savedPath = context.filesDir.absolutePath  + File.separator + folder
            Log.d("RingtoneAdapter", "downloadIfNot: savedPath: " + savedPath)
            val lastPath = "$savedPath/${currentItem.fileName()}"
            Log.d("RingtoneAdapter", "onMenuItemClick: lastPath: " + lastPath)
            val f = File(lastPath)
            // The file is already present, so the requested use is applied at once and no
            // permission check or download happens.
            if (f.exists()) {
                if (showToast) Toast.makeText(context, context.getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show()
                when(type) {
                    4 -> RingtoneHelper.setAs(context, 4, currentItem)
                    2 -> RingtoneHelper.setAs(context, 2, currentItem)
                    1 -> RingtoneHelper.setAs(context, 1, currentItem)
                }
                // If RingtoneHelper.canSetContact allows it, the activity is asked to request a
                // contact ringtone. Otherwise the ringtone is stored as the activity's selection
                // for a contact.
                if (setAsContatc) {
                    if (RingtoneHelper.canSetContact(activityRingtone)) {
                        activityRingtone.requestSetContactRingtone(currentItem)
                    } else {
                        activityRingtone.setSelectedRingtoneForContact(currentItem)
                    }
                }
            } else {

                // Only the download path checks permissions. When they are missing, the permission
                // screen opens and nothing is downloaded; the user has to pick the menu entry
                // again.
                if (!checkForPermission(context)) {
                    val intent = Intent(context, ActivityPermission::class.java)
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                    context.startActivity(intent)
                    return
                }

                FileDownloader.create(
                    currentItem.downloadUrl(context),
                    savedPath,
                    "/" + currentItem.fileName()
                )
                    .build()
                    .enqueue(object : DownloadListener {
                        override fun onError(error: DownloadError) {
                            Log.d("RingtoneAdapter", "onError: " + error);
                            Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show()

                        }

                        // This repeats the present-file branch once the download is done, then
                        // registers the file with the media store.
                        override fun onComplete() {
                            if (showToast) Toast.makeText(context, R.string.download_finish, Toast.LENGTH_SHORT).show()
                            when(type) {
                                4 -> RingtoneHelper.setAs(context, 4, currentItem)
                                2 -> RingtoneHelper.setAs(context, 2, currentItem)
                                1 -> RingtoneHelper.setAs(context, 1, currentItem)
                            }
                            if (setAsContatc) {
                                if (RingtoneHelper.canSetContact(activityRingtone)) {
                                    activityRingtone.requestSetContactRingtone(currentItem)
                                } else {
                                    activityRingtone.setSelectedRingtoneForContact(currentItem)
                                }
                            }

                            // The cast needs the context to be an Activity, which holds when the
                            // context comes from the row's view inside RingtoneMainActivity.
                            RingtoneHelper.saveToMedia(context as Activity, currentItem.fileName(), f)
                        }
                    })
            }
        }

    }
}
