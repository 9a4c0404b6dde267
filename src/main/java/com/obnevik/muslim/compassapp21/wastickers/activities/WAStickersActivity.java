/*
 * Shows either a list of categories or the sticker packs of one category in a single RecyclerView,
 * swapping adapters as selectedCategory changes. loadContent is the hub: a null selectedCategory
 * loads categories through ApiService, otherwise it loads the packs for that category's id.
 * Choosing a category or pressing back changes selectedCategory and calls loadContent again.
 * Tapping a sticker opens a dialog whose Download and Share buttons go through DownloadListener
 * and ShareListener, both gated by PermissionRequester and ending in downloadSticker or
 * shareSticker.
 */
package com.obnevik.muslim.compassapp21.wastickers.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActivityUtils;
import app.ads.AdModule;
import app.intent.ExtrasCompat;
import app.util.DrawableUtils;
import app.util.PermissionRequester;
import app.util.ShareUtils;
import app.util.StickerFileUtils;

import com.bumptech.glide.Glide;
import com.obnevik.muslim.compassapp21.wastickers.R;

import config.AppConfig;
import config.PackInfoUtils;
import adapters.CategoryAdapter;
import adapters.StickerAdapter;
import adapters.StickerAdapter.Sticker;
import api.ApiService;
import models.Category;
import models.StickerPack;
import downloader.FileDownloader;

import java.io.File;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WAStickersActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public MenuItem searchMenuItem;
    /**
     * Null means the category list is shown; non-null means the packs of this category are shown,
     * and the search item is visible.
     */
    public Category selectedCategory = null;
    /**
     * Id of the category sorted to the front of the list; it is replaced from the intent in
     * onCreate and may become null, which TextUtils.isEmpty treats as no preference.
     */
    public String firstCategory = "";

    @Override
    public void onBackPressed() {
        // When the activity was opened on a preset category, back always leaves it; otherwise back
        // from a pack list first returns to the category list, and only a second back leaves.
        if ((getIntent() != null) && !TextUtils.isEmpty(getIntent().getStringExtra("categoryId"))) {
            super.onBackPressed();
        } else if (selectedCategory != null) {
            selectedCategory = null;
            loadContent();
        } else {
            super.onBackPressed();
        }
    }

    // ===================== ACTIVITY =====================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ws_activity_wastickers);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView);

        // One vertical list layout, with dividers, serves both the category and the sticker
        // adapters.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        AppConfig appConfig = AppConfig.getInstance();
        if (appConfig != null) {
            // Set the title
            if (appConfig.title != null) {
                setTitle(appConfig.title);
            }

            // Set the layout background color
            if (appConfig.backgroundColor != 0) {
                // backgroundColor is used as a color resource id, with 0 meaning no override.
                recyclerView.setBackgroundColor(ContextCompat.getColor(WAStickersActivity.this, appConfig.backgroundColor));
            }
        }

        if (getIntent() != null) {
            // Show the ads
            AdModule ads = ExtrasCompat.getSerializableExtra(getIntent(), "ads", AdModule.class);

            // Set the project Id
            AppConfig.getInstance().projectId = getIntent().getStringExtra("projectId");

            if (ads != null) {
                // Show top banner
                ads.showTopBanner(this, findViewById(R.id.top));
                // Show the bottom banner
                ads.showBottomBanner(this, findViewById(R.id.bottom));
            }
        }

        if (getIntent() != null) {
            // launch never puts firstCategory, so on that path this is null and categories keep
            // the server order.
            firstCategory = getIntent().getStringExtra("firstCategory");
            // create the category
            if (!TextUtils.isEmpty(getIntent().getStringExtra("categoryId"))) {
                // A Category is built from the categoryName and categoryId extras so that
                // loadContent opens its packs straight away.
                selectedCategory = new Category();
                selectedCategory.name = ExtrasCompat.getSerializableExtra(getIntent(), "categoryName", String.class);
                selectedCategory.id = ExtrasCompat.getSerializableExtra(getIntent(), "categoryId", String.class);
            }
        }

        // Runs before onCreateOptionsMenu, so searchMenuItem is still null here and its visibility
        // is set later in onCreateOptionsMenu.
        loadContent();
    }

    // ===================== MENU (SEARCH) =====================

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ws_search_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.sticker_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.ws_search));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Queries only filter a StickerAdapter; while the category list is shown they
                    // are ignored.
                    if (recyclerView.getAdapter() instanceof StickerAdapter) {
                        ((StickerAdapter) recyclerView.getAdapter()).filter(query);
                    }
                    // Returning false leaves the SearchView free to run its default submit action.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (recyclerView.getAdapter() instanceof StickerAdapter) {
                        ((StickerAdapter) recyclerView.getAdapter()).filter(newText);
                    }
                    return false;
                }
            });
        }

        // Needed here because the earlier loadContent call in onCreate found no menu item to
        // update.
        updateSearchMenuVisibility();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow follows the same back logic, so it returns to the category list before
        // leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ===================== DIALOG HANDLING =====================

    private void showStickerDialog(final Sticker sticker) {
        // The same ImageView is handed to ShareListener, so sharing can save the image the dialog
        // shows.
        ImageView imageView = new ImageView(this);

        Glide.with(imageView.getContext())
                .load(sticker.url)
                .placeholder(DrawableUtils.INSTANCE.createRandomGradient())
                .dontAnimate()
                .override(512, 512)
                .into(imageView);

        new AlertDialog.Builder(this)
                .setTitle(sticker.name)
                .setView(imageView)
                .setPositiveButton("Download", new DownloadListener(WAStickersActivity.this, sticker))
                .setNegativeButton("Share", new ShareListener(WAStickersActivity.this, sticker, imageView))
                .create()
                .show();
    }

    // ===================== DOWNLOAD HANDLING =====================

    public interface UriCallback {
        void onResult(Uri uri);
    }

    /**
     * Downloads only when permission is granted; a denial does nothing. uriCallback may be null,
     * as DownloadListener passes.
     */
    public final void requestStoragePermission(Sticker sticker, final UriCallback uriCallback) {
        if (ActivityUtils.isActivityUnavailable(this)) {
            return;
        }

        PermissionRequester.Companion.request(this, new PermissionRequester.ConfirmCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    downloadSticker(sticker, uriCallback);
                }
            }
        });
    }

    public final void downloadSticker(final Sticker sticker, final UriCallback uriCallback) {
        if (ActivityUtils.isActivityUnavailable(this)) {
            return;
        }

        FileDownloader.DownloadCallback callback = new FileDownloader.DownloadCallback() {
            @Override
            public void onDownloaded(File file) {
                try {
                    // Rechecked inside the callback before the activity is used as a context for
                    // building the URI.
                    if (!ActivityUtils.isActivityUnavailable(WAStickersActivity.this)) {
                        String fileName = StickerFileUtils.getFileNameFromUrl(sticker.url);
                        // For a sticker named "cat" whose URL gives "abc", the URI is built with
                        // the name "cat_abc.png".
                        fileName = sticker.name + "_" + fileName + ".png";
                        android.net.Uri uri = StickerFileUtils.getFileUri(WAStickersActivity.this, file, fileName);

                        if (uriCallback != null) {
                            uriCallback.onResult(uri);
                        }
                    }
                } catch (Exception e) {
                    // Any failure is only printed, so uriCallback is not called and a share
                    // waiting on it never happens.
                    e.printStackTrace();
                }
            }
        };

        FileDownloader.download(this, sticker.url, callback);
    }

    // ===================== LOAD DATA =====================

    public void loadContent() {
        // Sets the title and picks the loader: the default title with categories, or the
        // category's name with its packs.
        if (selectedCategory == null) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.ws_stickers));
            }
            loadCategories();
        } else {
            if (!TextUtils.isEmpty(selectedCategory.name) && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(selectedCategory.name);
            }
            // With an empty id nothing loads, and the previous adapter stays on screen.
            if (!TextUtils.isEmpty(selectedCategory.id)) {
                loadPacks(selectedCategory.id);
            }
        }

        updateSearchMenuVisibility();
    }

    public final void loadCategories() {
        // A new adapter on each call drops any previous list and shows its loading state until the
        // request ends.
        final CategoryAdapter categoryAdapter = new CategoryAdapter(this);
        categoryAdapter.setOnCategoryClickListener(this::onCategorySelected);
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.showLoading();

        ApiService.getInstance(this).getCategories().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(@NonNull Call<List<Category>> call, @NonNull Response<List<Category>> response) {
                // Retrofit gives a null body for unsuccessful responses, hence the null checks
                // below.
                List<Category> categories = response.body();

                // Sorting runs only on API 24 or higher and only when firstCategory is set;
                // otherwise the server order stays.
                if (categories != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Sort the categories based on the first category
                    if (!TextUtils.isEmpty(firstCategory)) {
                        Collections.sort(categories, (category, t1) -> compareWithFirstCategory(category, t1));
                    }
                }

                // hideLoading runs in every branch; data is set only for a successful, non-empty
                // list, so an empty result leaves a blank list.
                if (response.isSuccessful()) {
                    if (categories != null && categories.size() != 0) {
                        categoryAdapter.setData(categories);
                        categoryAdapter.hideLoading();
                    } else {
                        categoryAdapter.hideLoading();
                    }
                } else {
                    categoryAdapter.hideLoading();
                }
            }

            // firstCategory sorts before every other category; all other pairs are equal, so the
            // stable sort keeps their order.
            private int compareWithFirstCategory(Category category, Category t1) {
                // If the category is the first category, then we return -1 to sort it to the beginning
                if (category.id.equals(firstCategory)) {
                    return -1;
                }
                if (t1.id.equals(firstCategory)) {
                    return 1;
                }
                return 0;
            }

            @Override
            public void onFailure(@NonNull Call<List<Category>> call, @NonNull Throwable t) {
                // Network failures only clear the loading state; nothing is shown to the user.
                categoryAdapter.hideLoading();
            }
        });
    }

    public final void loadPacks(String categoryId) {
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }

        // The adapter takes the shared AppConfig, and sticker clicks open the download and share
        // dialog.
        StickerAdapter stickerAdapter = new StickerAdapter(this, AppConfig.getInstance());
        stickerAdapter.setOnStickerClickListener(sticker -> showStickerDialog(sticker));
        recyclerView.setAdapter(stickerAdapter);
        stickerAdapter.showLoading();

        ApiService.getInstance(this).getPacks(categoryId).enqueue(new Callback<List<StickerPack>>() {
            @Override
            public void onResponse(@NonNull Call<List<StickerPack>> call,
                                   @NonNull Response<List<StickerPack>> response) {
                List<StickerPack> data = response.body();

                if (response.isSuccessful()) {
                    if (data != null && data.size() != 0) {
                        // A long total keeps the sum of per-pack download counts from overflowing.
                        long totalCount = 0;
                        for (StickerPack pack : data) {
                            totalCount += pack.downloadCount;

                            // Each pack's packInfo is filled in locally from its identifier before
                            // the adapter sees it.
                            pack.packInfo = PackInfoUtils.getPackInfo(WAStickersActivity.this, pack.identifier);
                        }

                        // Randomize the data if the total download count is less than 100000
                        if (totalCount < 100000) {
                            // Packs with counts 20000, 30000 and 40000 sum to 90000, so they are
                            // shuffled; adding a pack of 15000 makes 105000 and keeps the server
                            // order.
                            Collections.shuffle(data);
                        }

                        stickerAdapter.setData(data);
                        stickerAdapter.hideLoading();
                    } else {
                        stickerAdapter.hideLoading();
                    }

                } else {
                    stickerAdapter.hideLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StickerPack>> call, @NonNull Throwable t) {
                stickerAdapter.hideLoading();
            }
        });
    }

    // ===================== SHARE HANDLING =====================

    public final void shareSticker(Sticker sticker, ImageView imageView) {
        if (ActivityUtils.isActivityUnavailable(this)) {
            return;
        }

        // Sharing first tries the image already in the dialog: it is written as a PNG to a cache
        // file and that file is shared.
        File cacheFile = StickerFileUtils.getStickerCacheFile(this);

        boolean result = DrawableUtils.INSTANCE.saveDrawableAsPng(cacheFile, imageView);
        if (result) {
            ShareUtils.shareFile(this, cacheFile);
        } else {
            // If saving fails, the sticker is downloaded under permission instead and the
            // resulting URI is shared.
            requestStoragePermission(sticker, new UriCallback() {
                @Override
                public void onResult(android.net.Uri uri) {
                    // Checked again because the URI arrives in a callback after the download.
                    if (ActivityUtils.isActivityUnavailable(WAStickersActivity.this)) {
                        return;
                    }

                    ShareUtils.shareUri(WAStickersActivity.this, uri);
                }
            });
        }
    }

    // ===================== HELPERS =====================

    private void onCategorySelected(Category category) {
        // Switches from the category list to that category's packs through the same path used by
        // back navigation.
        selectedCategory = category;
        loadContent();
    }

    public final void updateSearchMenuVisibility() {
        // The menu may not exist yet, for example during the first loadContent in onCreate.
        if (searchMenuItem == null) return;
        searchMenuItem.setVisible(selectedCategory != null);
    }

    public static void launch(Context context, String categoryId, String categoryName, AdModule ads, String projectId) {
        // Passing a non-empty categoryId makes the activity open directly on that category's
        // packs, with back leaving at once.
        Intent intent = new Intent(context, WAStickersActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("ads", ads);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }
}
