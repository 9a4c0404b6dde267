/*
 * Wires provider and members-injector objects into the app's object graph and serves them on three
 * nested levels. The constructor runs initialize once, which creates every app-level provider from
 * the ApplicationModule. Each inject method then passes its argument to a prebuilt members
 * injector that pulls values from those providers. getQuranComponentBuilder hands out an
 * activity-level builder, whose component in turn hands out a page-fragment-level builder. Inner
 * levels read the providers of the levels around them, so app-scoped objects are shared by all
 * levels, while an inner scoped object lives only as long as its own component instance.
 */
package app.injection;

import android.content.Context;

import activities.PagerActivityMembersInjector;
import activities.QuranActivityMembersInjector;
import activities.TranslationManagerActivityMembersInjector;

import activity.ActivityComponent;

import activitymodule.ActivityModule;
import activitymodule.AyahTranslationControllerFactory;
import activitymodule.PageConfigNameFactory;

import appmodule.ApplicationModule;
import appmodule.ContextFactory;
import appmodule.DatabaseFactory;
import appmodule.OkHttpClientFactory;
import appmodule.PageConfigFactory;
import appmodule.QuranInfoFactory;

import com.garvalix.reader.QuranImportActivity;
import com.garvalix.reader.data.QuranDataProvider;
import com.garvalix.reader.service.QuranDownloadService;
import com.garvalix.reader.ui.PagerActivity;
import com.garvalix.reader.ui.QuranActivity;
import com.garvalix.reader.ui.TranslationManagerActivity;
import com.garvalix.reader.ui.fragment.AddTagDialog;
import com.garvalix.reader.ui.fragment.AyahTranslationFragment;
import com.garvalix.reader.ui.fragment.BookmarksFragment;
import com.garvalix.reader.ui.fragment.QuranAdvancedSettingsFragment;
import com.garvalix.reader.ui.fragment.QuranPageFragment;
import com.garvalix.reader.ui.fragment.QuranSettingsFragment;
import com.garvalix.reader.ui.fragment.TabletFragment;
import com.garvalix.reader.ui.fragment.TagBookmarkDialog;
import com.garvalix.reader.ui.fragment.TranslationFragment;

import controller.PackageOffer;
import controller.PageLoader;
import controller.PageLoaderFactory;
import controller.PaywallHelper;
import controller.RecyclerController;
import controller.RecyclerControllerFactory;

import data.QuranDataProviderMembersInjector;
import data.QuranPagerAdapter;
import data.QuranPagerAdapterFactory;

import database.BookmarkStore;
import database.BookmarkStoreFactory;
import database.QuranDatabase;
import database.QuranDatabaseFactory;
import database.SettingsHelperFactory;
import database.SettingsModel;
import database.SettingsModelFactory;

import datasource.PagerDataSource;
import datasource.PagerDataSourceFactory;

import fragmentmodule.PageFragmentModule;
import fragmentmodule.PageNumbersFactory;

import fragments.AddTagDialogMembersInjector;
import fragments.AyahTranslationFragmentMembersInjector;
import fragments.BookmarksFragmentMembersInjector;
import fragments.QuranAdvancedSettingsFragmentMembersInjector;
import fragments.QuranPageFragmentMembersInjector;
import fragments.QuranSettingsFragmentMembersInjector;
import fragments.TabletFragmentMembersInjector;
import fragments.TagBookmarkDialogMembersInjector;
import fragments.TranslationFragmentMembersInjector;

import importer.QuranImporter;
import importer.QuranImporterFactory;

import imports.QuranImportActivityMembersInjector;

import inject.Provider;

import injector.MembersInjector;

import internal.Factory;
import internal.MembersInjectors;
import internal.Preconditions;
import internal.ScopedProvider;

import model.PageConfig;
import model.QuranInfo;

import okhttp3.OkHttpClient;

import pagedata.PageData;
import pagedata.PageDataFactory;

import pagefragment.PageFragmentComponent;

import presenter.AddTagPresenter;
import presenter.AddTagPresenterFactory;
import presenter.BookmarkModePresenter;
import presenter.BookmarkModePresenterFactory;
import presenter.BookmarkPresenter;
import presenter.BookmarkPresenterFactory;
import presenter.PagerPresenter;
import presenter.PagerPresenterFactory;
import presenter.TagBookmarkPresenter;
import presenter.TagBookmarkPresenterFactory;

import selection.SelectionTracker;
import selection.SelectionTrackerFactory;

import service.QuranDownloadServiceMembersInjector;

import settings.Preferences;
import settings.PreferencesFactory;
import settings.ScreenSettings;
import settings.ScreenSettingsFactory;

import storage.DataSourceFactory;
import storage.Database;
import storage.QuranData;
import storage.QuranDataFactory;

import translation.AyahTranslationController;
import translation.TranslationsFetcher;
import translation.TranslationsFetcherFactory;

/**
 * Application-wide object graph. Scoped providers create their object once and then reuse it;
 * the inject methods hand their argument to the matching members injector.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not scoped: the anonymous Factory makes a new ActivityComponentBuilder on every get(), so two
   * callers never share builder state.
   */
  private Provider<ActivityComponent.ActivityComponentBuilder> componentBuilderProvider;

  private Provider<QuranInfo> quranInfoProvider;

  private Provider<Context> contextProvider;

  /**
   * Only read by QuranDataFactory in initialize.
   */
  private Provider dataSourceProvider;

  private Provider<QuranData> quranDataProvider;

  private MembersInjector<QuranDataProvider> quranDataProviderMembersInjector;

  private Provider<OkHttpClient> okHttpClientProvider;

  private MembersInjector<QuranDownloadService> quranDownloadServiceMembersInjector;

  private Provider<Database> databaseProvider;

  private Provider<QuranDatabase> quranDbProvider;

  /**
   * Shared by the QuranActivity and TranslationManagerActivity injectors, so both receive the same
   * scoped PackageOffer.
   */
  private Provider<PackageOffer> packageOfferProvider;

  private MembersInjector<QuranActivity> quranActivityMembersInjector;

  /**
   * The most widely shared provider. It feeds the settings model, the importer and the bookmark,
   * tag and add-tag presenters, and in the inner components the pager activity and PageData.
   */
  private Provider<BookmarkStore> bookmarkStoreProvider;

  /**
   * Not wrapped in ScopedProvider, so the component keeps no single SettingsModel of its own.
   */
  private Provider<SettingsModel> settingsModelProvider;

  private Provider<QuranImporter> quranImporterProvider;

  private MembersInjector<QuranImportActivity> quranImportActivityMembersInjector;

  private Provider<Preferences> prefsProvider;

  private Provider<BookmarkPresenter> bookmarkProvider;

  private Provider<BookmarkModePresenter> bookmarkModePresenterProvider;

  private MembersInjector<BookmarksFragment> bookmarksFragmentMembersInjector;

  private MembersInjector<QuranSettingsFragment> quranSettingsFragmentMembersInjector;

  private MembersInjector<TranslationManagerActivity> translationManagerMembersInjector;

  private MembersInjector<QuranAdvancedSettingsFragment> quranAdvancedSettingsFragmentMembersInjector;

  private Provider<TagBookmarkPresenter> tagBookmarkPresenterProvider;

  private MembersInjector<TagBookmarkDialog> tagBookmarkDialogMembersInjector;

  /**
   * Unscoped, unlike tagBookmarkPresenterProvider, so the component holds no AddTagPresenter
   * between injections.
   */
  private Provider<AddTagPresenter> addTagPresenterProvider;

  private MembersInjector<AddTagDialog> addTagDialogMembersInjector;

  /**
   * No app-level injector reads this. Only ActivityComponentImpl uses it, for the page config name
   * and the PagerActivity injector.
   */
  private Provider<PageConfig> pageConfigProvider;

  /**
   * Reached only through Builder.build, which has already checked that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any later line passes it as an argument, because the
   * field's value is read at that moment. For example, moving the quranDataProvider line above the
   * contextProvider line would hand QuranDataFactory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.componentBuilderProvider = new Factory<ActivityComponent.ActivityComponentBuilder>() {
        @Override
        public ActivityComponent.ActivityComponentBuilder get() {
          return new ActivityComponentBuilder();
        }
      };
    // Scoped, so every injector and inner component served by this component gets the same
    // QuranInfo.
    this.quranInfoProvider =
        ScopedProvider.create(QuranInfoFactory.create(builder.appModule));
    // Left unscoped; the component keeps no cached Context and asks the module's factory on each
    // get().
    this.contextProvider = ContextFactory.create(builder.appModule);
    // The no-op members injector means the created data source gets no member injection after
    // construction, only the context provider.
    this.dataSourceProvider =
        ScopedProvider.create(DataSourceFactory.create(MembersInjectors.noOp(), contextProvider));
    this.quranDataProvider =
        ScopedProvider.create(QuranDataFactory.create(contextProvider, dataSourceProvider));
    this.quranDataProviderMembersInjector =
        QuranDataProviderMembersInjector.create(quranInfoProvider, quranDataProvider);
    this.okHttpClientProvider =
        ScopedProvider.create(OkHttpClientFactory.create());
    this.quranDownloadServiceMembersInjector =
        QuranDownloadServiceMembersInjector.create(okHttpClientProvider);
    this.databaseProvider =
        ScopedProvider.create(DatabaseFactory.create(contextProvider));
    this.quranDbProvider =
        ScopedProvider.create(QuranDatabaseFactory.create(databaseProvider));
    // Depends on four providers assigned above (context, HTTP client, QuranInfo, QuranData), so
    // this line must stay after all of them.
    this.packageOfferProvider =
        ScopedProvider.create(PaywallHelper.create(contextProvider, okHttpClientProvider, quranInfoProvider, quranDataProvider));
    this.quranActivityMembersInjector =
        QuranActivityMembersInjector.create(quranDbProvider, packageOfferProvider);
    this.bookmarkStoreProvider =
        ScopedProvider.create(BookmarkStoreFactory.create(databaseProvider, quranDbProvider));
    // The SettingsHelper factory is created inline and kept in no field, so nothing else in the
    // graph reaches it.
    this.settingsModelProvider =
        SettingsModelFactory.create(contextProvider, SettingsHelperFactory.create(), bookmarkStoreProvider);
    // The importer is scoped, so it is built once, and the settings model and bookmark store it
    // receives are fetched at that first build.
    this.quranImporterProvider =
        ScopedProvider.create(QuranImporterFactory.create(contextProvider, settingsModelProvider, bookmarkStoreProvider));
    this.quranImportActivityMembersInjector =
        QuranImportActivityMembersInjector.create(quranImporterProvider);
    this.prefsProvider =
        ScopedProvider.create(PreferencesFactory.create(contextProvider));
    this.bookmarkProvider =
        ScopedProvider.create(BookmarkPresenterFactory.create(contextProvider, bookmarkStoreProvider, quranInfoProvider, prefsProvider));
    // Takes no providers, so the scoped presenter is built from nothing else in the graph.
    this.bookmarkModePresenterProvider =
        ScopedProvider.create(BookmarkModePresenterFactory.create());
    this.bookmarksFragmentMembersInjector =
        BookmarksFragmentMembersInjector.create(bookmarkProvider, bookmarkModePresenterProvider);
    this.quranSettingsFragmentMembersInjector =
        QuranSettingsFragmentMembersInjector.create(settingsModelProvider);
    this.translationManagerMembersInjector =
        TranslationManagerActivityMembersInjector.create(packageOfferProvider);
    this.quranAdvancedSettingsFragmentMembersInjector =
        QuranAdvancedSettingsFragmentMembersInjector.create(settingsModelProvider);
    this.tagBookmarkPresenterProvider =
        ScopedProvider.create(TagBookmarkPresenterFactory.create(bookmarkStoreProvider));
    this.tagBookmarkDialogMembersInjector =
        TagBookmarkDialogMembersInjector.create(tagBookmarkPresenterProvider);
    this.addTagPresenterProvider =
        AddTagPresenterFactory.create(bookmarkStoreProvider);
    this.addTagDialogMembersInjector =
        AddTagDialogMembersInjector.create(addTagPresenterProvider);
    // Assigned last, yet never null when read: inner components can only be built through
    // getQuranComponentBuilder, which is callable only after the constructor has returned.
    this.pageConfigProvider =
        ScopedProvider.create(PageConfigFactory.create(builder.appModule));
  }

  @Override
  public void injectQuranActivity(QuranActivity quranActivity) {
    // Fills the activity from quranDbProvider and packageOfferProvider. Both are scoped, so every
    // QuranActivity injected by this component shares one QuranDatabase and one PackageOffer.
    quranActivityMembersInjector.injectMembers(quranActivity);
  }

  @Override
  public void injectQuranSettingsFragment(QuranSettingsFragment fragment) {
    // The fragment receives its SettingsModel from the unscoped settingsModelProvider.
    quranSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectBookmarksFragment(BookmarksFragment fragment) {
    // The bookmark presenter and the bookmark-mode presenter are both scoped, so a recreated
    // fragment gets the same presenter instances back.
    bookmarksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectQuranAdvancedSettingsFragment(QuranAdvancedSettingsFragment fragment) {
    quranAdvancedSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectTagBookmarkDialog(TagBookmarkDialog dialog) {
    // The tag presenter is scoped, so every TagBookmarkDialog injected here shares one instance.
    tagBookmarkDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void injectQuranImportActivity(QuranImportActivity activity) {
    // The importer handed in is the same scoped instance on every injection.
    quranImportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectAddTagDialog(AddTagDialog dialog) {
    // Uses the unscoped addTagPresenterProvider, so the component keeps no AddTagPresenter of its
    // own between dialogs.
    addTagDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void injectQuranDataProvider(QuranDataProvider provider) {
    // Supplies the shared QuranInfo and QuranData providers.
    quranDataProviderMembersInjector.injectMembers(provider);
  }

  @Override
  public void injectQuranDownloadService(QuranDownloadService service) {
    // The OkHttpClient is the same scoped instance that PackageOffer and each activity's
    // TranslationsFetcher receive.
    quranDownloadServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void injectTranslationManager(TranslationManagerActivity manager) {
    // Receives the same PackageOffer instance that QuranActivity gets.
    translationManagerMembersInjector.injectMembers(manager);
  }

  @Override
  public ActivityComponent.ActivityComponentBuilder getQuranComponentBuilder() {
    // Each call yields a fresh builder, and each build of it makes a new ActivityComponentImpl
    // with its own activity-scoped objects.
    return componentBuilderProvider.get();
  }

  /**
   * The only way in is the static builder(). The module must be set before build().
   */
  public static final class Builder {
    private ApplicationModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Since appModule(...) rejects null, this branch is reached only when appModule was never
      // called.
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Each call builds a separate component with its own scoped instances. The builder can be
      // used again, because initialize only reads appModule from it.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(ApplicationModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so it reads the outer component's provider fields directly. Two
   * activity components built from one app component share QuranDatabase, for example, but each
   * has its own scoped PagerPresenter.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<PageFragmentComponent.PageFragmentComponentBuilder> pagerComponentBuilderProvider;

    /**
     * The page config name, derived from the ActivityModule and the app-level PageConfig. It feeds
     * both the TranslationsFetcher and the QuranPagerAdapter.
     */
    private Provider<String> stringProvider;

    private Provider<TranslationsFetcher> translationsFetcherProvider;

    private Provider<PagerPresenter> pagerPresenterProvider;

    private Provider<QuranPagerAdapter> quranPagerAdapterProvider;

    private MembersInjector<PagerActivity> pagerActivityMembersInjector;

    private Provider<ScreenSettings> screenSettingsProvider;

    /**
     * Unscoped PageLoader provider, read only by the AyahTranslationFragment injector.
     */
    private Provider<PageLoader> providesPagerAdapterProvider;

    private MembersInjector<AyahTranslationFragment> ayahTranslationFragmentMembersInjector;

    /**
     * Read only by the page-fragment level, where it feeds PageData.
     */
    private Provider<PagerDataSource> dataProvider;

    /**
     * Unscoped and created from the ActivityModule. The page-fragment injectors read it.
     */
    private Provider<AyahTranslationController> ayahTranslationControllerProvider3;

    private ActivityComponentImpl(ActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityComponentBuilder builder) {
      // Not scoped, so each getQuranComponentBuilder call on this activity component returns a new
      // PageFragmentComponentBuilder.
      this.pagerComponentBuilderProvider =
          new Factory<PageFragmentComponent.PageFragmentComponentBuilder>() {
            @Override
            public PageFragmentComponent.PageFragmentComponentBuilder get() {
              return new PageFragmentComponentBuilder();
            }
          };
      this.stringProvider =
          ScopedProvider.create(PageConfigNameFactory.create(builder.module, pageConfigProvider));
      this.translationsFetcherProvider =
          ScopedProvider.create(TranslationsFetcherFactory.create(contextProvider, okHttpClientProvider, stringProvider));
      this.pagerPresenterProvider =
          ScopedProvider.create(PagerPresenterFactory.create(quranDbProvider));
      this.quranPagerAdapterProvider =
          ScopedProvider.create(QuranPagerAdapterFactory.create(contextProvider, stringProvider));
      // Mixes activity-scoped providers (fetcher, presenter, adapter) with app-scoped ones, so a
      // PagerActivity gets objects private to its component alongside app-wide singletons.
      this.pagerActivityMembersInjector =
          PagerActivityMembersInjector.create(translationsFetcherProvider, bookmarkStoreProvider, pagerPresenterProvider, quranPagerAdapterProvider, quranInfoProvider, pageConfigProvider, prefsProvider, quranDataProvider);
      this.screenSettingsProvider =
          ScopedProvider.create(ScreenSettingsFactory.create(contextProvider));
      // The no-op injector means the PageLoader gets only its constructor arguments.
      this.providesPagerAdapterProvider =
          PageLoaderFactory.create(MembersInjectors.noOp(), screenSettingsProvider, quranDataProvider, quranInfoProvider);
      this.ayahTranslationFragmentMembersInjector =
          AyahTranslationFragmentMembersInjector.create(quranInfoProvider, providesPagerAdapterProvider);
      // Wraps the activity's scoped pager adapter provider, so PageData sees the same adapter the
      // PagerActivity received.
      this.dataProvider =
          ScopedProvider.create(PagerDataSourceFactory.create(quranPagerAdapterProvider));
      this.ayahTranslationControllerProvider3 =
          AyahTranslationControllerFactory.create(builder.module);
    }

    @Override
    public void injectPagerActivity(PagerActivity pagerActivity) {
      // Every PagerActivity injected through this component receives the same activity-scoped
      // fetcher, presenter and adapter.
      pagerActivityMembersInjector.injectMembers(pagerActivity);
    }

    @Override
    public PageFragmentComponent.PageFragmentComponentBuilder getQuranComponentBuilder() {
      return pagerComponentBuilderProvider.get();
    }

    @Override
    public void injectAyahTranslationFragment(AyahTranslationFragment fragment) {
      // Gets QuranInfo and a PageLoader; the loader provider is unscoped.
      ayahTranslationFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Nested inside ActivityComponentImpl, so it reaches both the activity-level fields
     * (dataProvider, translationsFetcherProvider, screenSettingsProvider) and the app-level ones.
     */
    private final class PageFragmentComponentImpl implements PageFragmentComponent {
      private Provider<Integer[]> tabletsProvider;

      private Provider<PageData> pageDataProvider;

      private Provider<SelectionTracker> selectionTrackerProvider;

      private MembersInjector<QuranPageFragment> quranPageFragmentMembersInjector;

      private Provider<RecyclerController> recyclerControllerProvider;

      private MembersInjector<TabletFragment> tabletFragmentMembersInjector;

      private MembersInjector<TranslationFragment> fragmentMembersInjector;

      private PageFragmentComponentImpl(PageFragmentComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PageFragmentComponentBuilder builder) {
        // Unscoped array supplied by PageNumbersFactory from this component's PageFragmentModule.
        this.tabletsProvider =
            PageNumbersFactory.create(builder.module);
        // Combines the app-level bookmark store and QuranInfo with the activity-level data source
        // and fetcher plus the tablets array. It is scoped per page-fragment component, so
        // fragments injected by one component share one PageData.
        this.pageDataProvider =
            ScopedProvider.create(PageDataFactory.create(bookmarkStoreProvider, dataProvider, quranInfoProvider, translationsFetcherProvider, tabletsProvider));
        // Scoped, so QuranPageFragment, TabletFragment and TranslationFragment injected by the
        // same component share one SelectionTracker.
        this.selectionTrackerProvider =
            ScopedProvider.create(SelectionTrackerFactory.create());
        this.quranPageFragmentMembersInjector =
            QuranPageFragmentMembersInjector.create(quranInfoProvider, pageDataProvider, selectionTrackerProvider, ayahTranslationControllerProvider3);
        // Built with the no-op injector from screen settings, QuranInfo, QuranData and the tablets
        // array, and scoped so the tablet and translation fragments share it.
        this.recyclerControllerProvider =
            ScopedProvider.create(RecyclerControllerFactory.create(MembersInjectors.noOp(), screenSettingsProvider, quranInfoProvider, quranDataProvider, tabletsProvider));
        this.tabletFragmentMembersInjector =
            TabletFragmentMembersInjector.create(quranInfoProvider, selectionTrackerProvider, pageDataProvider, recyclerControllerProvider, ayahTranslationControllerProvider3);
        this.fragmentMembersInjector =
            TranslationFragmentMembersInjector.create(quranInfoProvider, recyclerControllerProvider, selectionTrackerProvider);
      }

      @Override
      public void injectTabletFragment(TabletFragment fragment) {
        // Receives the shared selection tracker, PageData and recycler controller, plus an
        // unscoped ayah translation controller.
        tabletFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void injectTranslationFragment(TranslationFragment fragment) {
        // Gets no PageData, only QuranInfo, the recycler controller and the selection tracker.
        fragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void injectQuranPageFragment(QuranPageFragment fragment) {
        quranPageFragmentMembersInjector.injectMembers(fragment);
      }
    }

    private final class PageFragmentComponentBuilder implements PageFragmentComponent.PageFragmentComponentBuilder {
      private PageFragmentModule module;

      private PageFragmentComponentBuilder() {
      }

      @Override
      public PageFragmentComponent build() {
        // Reached only when module(...) was never called, since that method rejects null.
        if (module == null) {
          throw new IllegalStateException(PageFragmentModule.class.getCanonicalName() + " must be set");
        }
        return new PageFragmentComponentImpl(this);
      }

      @Override
      public PageFragmentComponentBuilder module(PageFragmentModule module) {
        this.module = Preconditions.checkNotNull(module);
        return this;
      }
    }
  }

  /**
   * An inner class of the outer component, created only through componentBuilderProvider. Its
   * build() passes the module to ActivityComponentImpl, which reads it during initialize.
   */
  private final class ActivityComponentBuilder implements ActivityComponent.ActivityComponentBuilder {
    private ActivityModule module;

    private ActivityComponentBuilder() {
    }

    @Override
    public ActivityComponent build() {
      // Same guard as the app Builder: an ActivityModule is required before a component can be
      // created.
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    @Override
    public ActivityComponentBuilder module(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
