/*
 * Hosts the special-wallpaper screens inside a navigation host and carries an optional ads module
 * that start passes in as a serializable extra. onCreate inflates the layout, finds the
 * NavController, reads the ads extra and shows the top and bottom banners. Fragments call
 * showAdThen to put an ad in front of an action, and loadWallpapers to fetch the list through
 * Retrofit using the project id stored in the SpecialWpApp singleton. The back key and the
 * toolbar's up button follow one rule: finish on the list screen, otherwise navigate up.
 */
package com.obnevik.muslim.compassapp21.special_wp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import app.ads.AdModule as AdsHandler
import binding.ActivitySpecialLiveWpBinding
import com.obnevik.muslim.compassapp21.special_wp.R
import com.obnevik.muslim.compassapp21.special_wp.SpecialWpApp
import com.obnevik.muslim.compassapp21.special_wp.model.WallPaper
import com.obnevik.muslim.compassapp21.special_wp.remote.DataService
import navigation.NavigationHelper
import app.network.ProjectRetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialWPActivity : AppCompatActivity() {
    private var ads: AdsHandler? = null
    var navController: NavController? = null
        private set
    private lateinit var binding: ActivitySpecialLiveWpBinding


    @SuppressLint("RestrictedApi")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySpecialLiveWpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController =
            NavigationHelper.findNavController(this, R.id.mHostFragment)
        // On API 33 and newer the typed overload is used; older versions use a safe cast, which
        // gives null when the extra is missing or has another type.
        ads = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("ads", AdsHandler::class.java)
        } else {
            intent.getSerializableExtra("ads") as? AdsHandler
        }

        loadAds()

        setTitle(R.string.mym_special_wp_toolbar_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    private fun loadAds() {
        ads?.showTopBanner(this, binding.topBanner)
        ads?.showBottomBanner(this, binding.bottomBanner)
    }

    // Without ads the action runs at once.
    fun showAdThen(runnable: Runnable) {
        ads?.let {
            it.show(
                runnable,
                it.moduleName
            )
        } ?: runnable.run()
    }

    /**
     * onReady is called with null only on a network failure; if no SpecialWpApp instance exists,
     * it is never called at all.
     */
    fun loadWallpapers(onReady: (List<WallPaper>?) -> Unit) {
        val projectId =
            SpecialWpApp.getInstance()?.projectId ?: return

        val dataService =
            ProjectRetrofitClient.getRetrofit(this, getString(projectId))!!
                .create(DataService::class.java)

        dataService.getWallpapers()?.enqueue(object : Callback<List<WallPaper>> {
            override fun onFailure(call: Call<List<WallPaper>>, t: Throwable) {
                onReady(null)
            }

            override fun onResponse(
                call: Call<List<WallPaper>>,
                response: Response<List<WallPaper>>,
            ) {
                // An unsuccessful response or a null body calls neither branch, so onReady is
                // never invoked and callers keep waiting.
                if (response.isSuccessful) {
                    val wallpapers = response.body()

                    // Each item is copied into a new WallPaper holding only its url and thumbnail.
                    val list = mutableListOf<WallPaper>()

                    wallpapers?.let {
                        it.forEach { wallPaperModel ->
                            list.add(
                                WallPaper(
                                    wallPaperModel.url,
                                    wallPaperModel.thumbnail
                                )
                            )
                        }

                        onReady(list)
                    }
                }
            }

        })
    }

    override fun onBackPressed() {
        // If there is no current destination, back does nothing, not even finish.
        navController?.currentDestination?.let {
            if (it.id == R.id.wallPaperFragment) finish()
            else navController?.navigateUp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home is routed through the same back logic, and the super result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(context: Context, ads: AdsHandler?) {
            val starter = Intent(context, SpecialWPActivity::class.java)
            // Stored under the same "ads" key that onCreate reads back; null simply means no ads.
            starter.putExtra("ads", ads)
            context.startActivity(starter)
        }
    }

}
