/*
 * Shows a list of other apps in a RecyclerView, driven by three intent extras that start() writes
 * and setUpViews() reads back under the same keys. The group type picks the loader request, the
 * adapter mode and whether the toolbar ad label is shown, while the icon type string matters only
 * for NEGRONI. The loader's success callback drops the entry whose store link id equals the
 * package name of MymOurAppsManager.context before passing the rest to the adapter. Title, colours
 * and backgrounds come from nullable settings on MymOurAppsManager, and each is applied only when
 * set.
 */
package com.obnevik.muslim.compassapp21.base.activities

import adapters.OthersAppsAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.base.othersapps.MymApps
import com.obnevik.muslim.compassapp21.base.othersapps.MymOurAppsManager
import extensions.hide
import analytics.trackClick
import extensions.setStatusBarColor
import extensions.setupWindow
import extensions.show
import ourapps.AppsListener
import ourapps.AppsLoader
import ourapps.GroupType
import utils.ColorUtils
import utils.DrawableUtils

class OurAppsActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_base_others_apps)
        setUpViews()
    }

    private fun setUpViews() {
        val ourAppsToolbarIconType = intent.getStringExtra("our_apps_toolbar_icon_type")
        // API 33 added the typed getSerializableExtra; older versions use the untyped one with a
        // safe cast, so a missing or wrong-typed extra becomes null and falls back to APPWEST.
        val groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("groupType", GroupType::class.java)
        } else {
            intent.getSerializableExtra("groupType") as? GroupType
        } ?: GroupType.APPWEST

        // javaObjectType gives the boxed java.lang.Boolean class, which is what putExtra stored; a
        // missing extra yields false.
        val isTest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("isTest", Boolean::class.javaObjectType)
        } else {
            intent.getSerializableExtra("isTest") as? Boolean
        } ?: false


        // True only for NEGRONI with "icon_random"; APPWEST never gets random icons, whatever icon
        // type is passed.
        val isRandomIcon = (groupType == GroupType.NEGRONI && ourAppsToolbarIconType == "icon_random")

        val recyclerView = findViewById<RecyclerView>(R.id.design_recycler_view_others_apps)
        val toolbarBackButton = findViewById<ImageButton>(R.id.our_apps_toolbar_back)
        val toolbarTitle = findViewById<TextView>(R.id.our_apps_toolbar_title)
        val toolbarAd= findViewById<TextView>(R.id.our_apps_toolbar_ad)
        val descriptionText = findViewById<TextView>(R.id.our_apps_description)
        val descriptionSubText = findViewById<TextView?>(R.id.our_apps_description_sub)

        // For NEGRONI with any icon type other than the two strings, or for any other group type,
        // the ad label keeps its layout default visibility.
        if(groupType== GroupType.NEGRONI){
            if(ourAppsToolbarIconType=="icon_gift"){
                toolbarAd.show()
            }else if(ourAppsToolbarIconType=="icon_random"){
                toolbarAd.hide()
            }
        }else if(groupType== GroupType.APPWEST){
            toolbarAd.show()
        }

        val othersAppsAdapter = OthersAppsAdapter(this, groupType, isRandomIcon)
        recyclerView.adapter = othersAppsAdapter

        // When isTest is false nothing here turns test mode off, so an earlier enable on the
        // shared manager stays in effect.
        if (isTest) {
            MymOurAppsManager.enableTestMode()
        }

        val appsLoader = AppsLoader()
        // Only onSuccessful changes the list; failure and loading are just logged and leave the
        // adapter as it was.
        appsLoader.setListener(object : AppsListener {
            override fun onSuccessful(apps: List<MymApps>) {
                Log.d("MymOtherApps", "onSuccessful: $apps")
                filterOwnApps(othersAppsAdapter, apps)
            }

            override fun onFailed(message: String) {
                Log.d("MymOtherApps", "onFailed: $message")
            }

            override fun onLoading() {
                Log.d("MymOtherApps", "onLoading: ")
            }
        })
        appsLoader.load(groupType)

        toolbarBackButton.trackClick(MymOurAppsManager.backClickEventName) { onBackClick() }

        // A custom window background also makes the status bar transparent, so the drawable shows
        // behind it.
        MymOurAppsManager.backgroundDrawable?.let { backgroundDrawable ->
            window.setBackgroundDrawable(backgroundDrawable)
            setStatusBarColor(android.R.color.transparent)
        }

        MymOurAppsManager.toolbarTitle?.let { toolbarTitle.text = it }
        // One resolved colour tints the title, the back icon and the ad label, and the label is
        // dimmed to 60% opacity.
        MymOurAppsManager.toolbarColor?.let { toolbarTitleColor ->
            val titleColor = ColorUtils.resolveColor(this, toolbarTitleColor)
            toolbarTitle.setTextColor(titleColor)
            toolbarBackButton.setColorFilter(titleColor)
            toolbarAd.setTextColor(titleColor)
            toolbarAd.alpha=0.6F
        }


        MymOurAppsManager.descriptionTextColor?.let { descriptionTextColor ->
            val textColor = ColorUtils.resolveColor(this, descriptionTextColor)
            descriptionText.setTextColor(textColor)
            descriptionSubText?.setTextColor(textColor)
        }

        MymOurAppsManager.descriptionBackgroundColor?.let { descriptionBackgroundColor ->
            descriptionText.background = DrawableUtils.createBackground(this, descriptionBackgroundColor)
        }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * If the manager's context is null, currentPackageName is null, so links with no id parameter
     * are the ones removed; with a context they are kept.
     */
    private fun filterOwnApps(othersAppsAdapter: OthersAppsAdapter, apps: List<MymApps>) {
        val currentPackageName = MymOurAppsManager.context?.packageName
        val filteredApps = apps.filter {
            extractAppId(it.storeUrl) != currentPackageName
        }
        othersAppsAdapter.setApps(filteredApps)
    }

    // Reads the value of the "id" query parameter from a store link.
    fun extractAppId(url: String): String? {
        // For "details?id=com.example.app&hl=en" group 1 is "com.example.app", because [^&]* stops
        // at the next &; no match gives null.
        return Regex("id=([^&]*)").find(url)?.groups?.get(1)?.value
    }

    companion object{
        /**
         * isTest defaults to false, and a null icon type makes both icon checks in setUpViews
         * fail.
         */
        fun start(context: Context, groupType: GroupType, ourAppsToolbarIconType: String?, isTest : Boolean=false){
            val intent = Intent(context, OurAppsActivity::class.java)
            intent.putExtra("groupType", groupType)
            intent.putExtra("isTest", isTest)
            intent.putExtra("our_apps_toolbar_icon_type", ourAppsToolbarIconType)
            context.startActivity(intent)
        }
    }
}
