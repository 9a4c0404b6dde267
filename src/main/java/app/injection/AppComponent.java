/*
 * Declares how the app-wide object graph is used: each inject method takes an object that already
 * exists and fills in the dependencies it declares, and getQuranComponentBuilder opens a narrower
 * activity-level graph. DaggerAppComponent is the implementation, built through its Builder around
 * an ApplicationModule.
 */
package app.injection;

import activity.ActivityComponent;

import com.garvalix.reader.QuranImportActivity;
import com.garvalix.reader.data.QuranDataProvider;
import com.garvalix.reader.service.QuranDownloadService;
import com.garvalix.reader.ui.QuranActivity;
import com.garvalix.reader.ui.TranslationManagerActivity;
import com.garvalix.reader.ui.fragment.AddTagDialog;
import com.garvalix.reader.ui.fragment.BookmarksFragment;
import com.garvalix.reader.ui.fragment.QuranAdvancedSettingsFragment;
import com.garvalix.reader.ui.fragment.QuranSettingsFragment;
import com.garvalix.reader.ui.fragment.TagBookmarkDialog;

/**
 * Application-wide injector for activities, fragments, dialogs, the data provider and the
 * download service.
 */
public interface AppComponent {

    void injectQuranActivity(QuranActivity quranActivity);
    void injectQuranSettingsFragment(QuranSettingsFragment fragment);
    void injectBookmarksFragment(BookmarksFragment fragment);
    void injectQuranAdvancedSettingsFragment(QuranAdvancedSettingsFragment fragment);
    void injectTagBookmarkDialog(TagBookmarkDialog dialog);
    void injectQuranImportActivity(QuranImportActivity activity);
    void injectAddTagDialog(AddTagDialog dialog);
    void injectQuranDataProvider(QuranDataProvider provider);
    void injectQuranDownloadService(QuranDownloadService service);
    void injectTranslationManager(TranslationManagerActivity manager);

    /**
     * Each call returns a new builder. The caller must give it an ActivityModule before build(),
     * or build() throws IllegalStateException.
     */
    ActivityComponent.ActivityComponentBuilder getQuranComponentBuilder();
}
