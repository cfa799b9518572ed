/*
 * Wires the app's dependency graph onto Dagger Hilt's entry-point interfaces through a chain of
 * nested builders. retainedComponentBuilder().build() gives an ActivityComponentBuilder; its
 * activityComponentBuilder().activity(a).build() gives an ApplicationComponentBuilder, whose
 * fragmentComponentBuilder().fragment(f).build() gives a ServiceComponentBuilder that defers back
 * to it. ApplicationComponentBuilder.getHiltInternalFactoryFactory hands the library the ViewModel
 * class names plus a ViewModelFactoryModule, whose build() makes a ViewModelComponentBuilder
 * mapping each name to an index-switched provider. Every level holds the same AppComponent, so its
 * cached SharedPreferences and ScopedStorage are shared by everything built from it.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.filebrowser.FileUtils;
import app.filebrowser.LanguageRepository;
import app.module.AppModule;
import app.util.ScopedStorage;

import com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp.BottomSheetViewModel;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumViewModel;
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderViewModel;
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageViewModel;
import com.sollelor.fileminer.recovery.ui.main.doc.DocViewModel;
import com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocViewModel;
import com.sollelor.fileminer.recovery.ui.main.doc.readPdf.ReadPdfViewModel;
import com.sollelor.fileminer.recovery.ui.main.home.HomeViewModel;
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoViewModel;
import com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewViewModel;
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoViewModel;
import com.sollelor.fileminer.recovery.ui.main.intro.IntroViewModel;
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultViewModel;
import com.sollelor.fileminer.recovery.ui.main.policy.PolicyViewModel;
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel;
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringViewModel;
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel;
import com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto.RecyclePictureVideoViewModel;
import com.sollelor.fileminer.recovery.ui.main.search.SearchViewModel;
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionViewModel;
import com.sollelor.fileminer.recovery.ui.main.settings.SettingViewModel;
import com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel;
import passcode.PassScreenViewModel;
import com.sollelor.fileminer.recovery.ui.splash.SplashViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root object of the graph; HiltApplication creates it through its component supplier. It owns the
 * two app-scoped providers, and each nested builder reaches them through the appComponent
 * reference it is given.
 */
public final class AppComponent extends ActivityRetainedComponentBase {

    /**
     * Source of the Application for SharedPreferencesProvider id 0 and for
     * ApplicationComponentBuilder.getHiltInternalFactoryFactory; both read it on each call instead
     * of storing the Application.
     */
    public final ApplicationContextModule contextModule;
    public final AppModule appModule;
    /**
     * Cached once initialize() has run: the first get() loads the Application's default
     * SharedPreferences and later calls return that same object.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Cached once initialize() has run: the first get() constructs a ScopedStorage and every later
     * get() returns that one instance, so MainViewModel and the FileUtils built for it share it.
     */
    public Provider<ScopedStorage> settingsRepositoryProvider;
    /**
     * Alias of this handed to nested providers and builders so they can reach the shared providers
     * above.
     */
    public final AppComponent self = this;

    /**
     * Assigns both modules before initialize() runs; the providers built there only keep a
     * reference to this component and read contextModule on their first get(), so nothing is
     * resolved during construction.
     */
    public AppComponent(AppModule appModule, ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        this.appModule = appModule;
        initialize(appModule, contextModule);
    }

    private void initialize(final AppModule appModule, final ApplicationContextModule contextModuleParam) {
        // Each provider is wrapped in a caching provider unless it already is one
        Provider sharedPreferences = new SharedPreferencesProvider<>(self, 0);
        // A freshly built SharedPreferencesProvider is never a DoubleCheck, so this always wraps
        // it; DoubleCheck.provider calls the inner get() at most once and returns the stored
        // result on every later call.
        this.sharedPreferencesProvider = !(sharedPreferences instanceof DoubleCheck) ? DoubleCheck.provider(sharedPreferences) : sharedPreferences;
        // Same wrapping with id 1, which selects the ScopedStorage branch of
        // SharedPreferencesProvider.get().
        Provider settingsRepository = new SharedPreferencesProvider<>(self, 1);
        this.settingsRepositoryProvider = !(settingsRepository instanceof DoubleCheck) ? DoubleCheck.provider(settingsRepository) : settingsRepository;
    }


    /**
     * Provider for both app-scoped values, chosen by id: 0 returns the Application's default
     * SharedPreferences, 1 a new ScopedStorage. It does no caching itself; the DoubleCheck added
     * in initialize() is what makes each value single per AppComponent.
     */
    public static final class SharedPreferencesProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        /**
         * Only 0 and 1 have a branch in get(); any other value ends in AssertionError.
         */
        public final int id;

        public SharedPreferencesProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * The unchecked casts rely on each id being paired with the matching field type: id 0
         * feeds a SharedPreferences provider and id 1 a ScopedStorage provider.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            if (id == 0) {
                // Obtains the Application from contextModule at call time; a null result becomes
                // the NullPointerException below rather than a null SharedPreferences.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                if (application == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // PreferenceManager.getDefaultSharedPreferences opens the default preference file
                // for this Application context.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
                if (sharedPreferences == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return (T) sharedPreferences;
            } else if(id ==1){
                // Each call creates a new ScopedStorage; single-instance behaviour comes only from
                // the DoubleCheck around settingsRepositoryProvider.
                return (T) new ScopedStorage();
            }
            // Reached for any id other than 0 or 1, for example new
            // SharedPreferencesProvider<>(self, 2).get() throws AssertionError(2).
            throw new AssertionError(id);
        }
    }

    /**
     * Entry into the chain: each call returns a new ActivityRetainedComponentBuilder bound to this
     * component.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * Contributes an empty set to the library's fragment getContext flag, so this component
     * supplies no value for it.
     */
    @Override
    public final ImmutableSet getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Has an empty body, so the call from HiltApplication.onCreate sets nothing on the application
     * object.
     */
    @Override
    public final void injectApp() {

    }

    /**
     * Library-facing builder for the retained level; build() creates a new
     * ActivityComponentBuilder on each call, so each result gets its own retained-lifecycle
     * object.
     */
    public static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        /**
         * The same AppComponent is passed on to every object this builder creates.
         */
        public final AppComponent appComponent;
        public ActivityRetainedComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBuilder build() {
            return new ActivityComponentBuilder(appComponent);
        }
    }

    /**
     * Holds the retained lifecycle for one build() result and creates an ActivityComponentFactory
     * on each activityComponentBuilder() call, passing itself along so every lower level shares
     * its lifecycle.
     */
    public static final class ActivityComponentBuilder extends ActivityComponentBase {

        public final ActivityComponentBuilder self = this;

        public final AppComponent appComponent;
        /**
         * Wrapped in DoubleCheck by initialize(), so getActivityRetainedLifecycle() returns one
         * lifecycle object for the life of this builder.
         */
        public Provider activityRetainedManagerProvider;

        /**
         * Unwrapped source of the lifecycle: each get() makes a new instance through the library
         * factory; caching comes from the DoubleCheck in initialize().
         */
        public static final class ActivityRetainedManagerProvider<T> implements Provider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public final T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }

        /**
         * Returns a new ActivityComponentFactory on each call, carrying this builder so later
         * levels can reach it.
         */
        @Override
        public final ActivityComponentFactory activityComponentBuilder() {
            return new ActivityComponentFactory(appComponent, self);
        }



        /**
         * Sets appComponent first and then runs initialize(); the lifecycle object itself is
         * created only on the first getActivityRetainedLifecycle() call.
         */
        public ActivityComponentBuilder(final AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        private void initialize() {
            Provider activityRetainedManager = new ActivityRetainedManagerProvider<>();
            // A new ActivityRetainedManagerProvider is never a DoubleCheck, so the wrapping branch
            // is always taken.
            this.activityRetainedManagerProvider =
                    !(activityRetainedManager instanceof DoubleCheck) ? DoubleCheck.provider(activityRetainedManager) : activityRetainedManager;
        }

        /**
         * Example: two calls on one builder return the same object; calls on builders from two
         * separate build() calls return two different objects.
         */
        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is checked at runtime; if the provider's product does not implement ActivityRetainedLifecycle,
            // this throws ClassCastException.
            return (ActivityRetainedLifecycle) activityRetainedManagerProvider.get();
        }

    }

    /**
     * Library-facing builder for the activity level, created per activityComponentBuilder() call
     * with the app component and the retained-level builder.
     */
    public static final class ActivityComponentFactory implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityComponentBuilder activityComponentBuilder;

        public ActivityComponentFactory(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder) {
            this.appComponent = appComponent;

            this.activityComponentBuilder = activityComponentBuilder;
        }

        /**
         * Returns this so the call chains straight into build().
         */
        @Override
        public ActivityComponentFactory activity(Activity activity) {
            return this;
        }

        /**
         * Creates a new ApplicationComponentBuilder on every call, so two activities get separate
         * objects that share the same AppComponent and ActivityComponentBuilder.
         */
        @Override
        public ApplicationComponentBuilder build() {
            return new ApplicationComponentBuilder(appComponent, activityComponentBuilder);
        }
    }

    /**
     * Activity-level injector. Its getHiltInternalFactoryFactory is where ViewModel setup starts,
     * and fragmentComponentBuilder() leads to the fragment level, which calls back into it.
     */
    public static final class ApplicationComponentBuilder extends AppComponentBase{

        /**
         * Alias of this handed to ActivityRetainedComponentFactory so the fragment level can call
         * back here.
         */
        public final ApplicationComponentBuilder self = this;

        public final AppComponent appComponent;
        public final ActivityComponentBuilder activityComponentBuilder;

        public ApplicationComponentBuilder(final AppComponent appComponent,
                                           final ActivityComponentBuilder activityComponentBuilder) {
            this.appComponent = appComponent;
            this.activityComponentBuilder = activityComponentBuilder;
        }

        @Override
        public final void injectSortableActivity() {

        }

        /**
         * New factory per call, carrying this builder so its build() result can defer ViewModel
         * setup back here.
         */
        @Override
        public final ActivityRetainedComponentFactory fragmentComponentBuilder() {
            return new ActivityRetainedComponentFactory(appComponent, activityComponentBuilder, self);
        }

        /**
         * Also reached from ServiceComponentBuilder, so activities and fragments get factories
         * built the same way.
         */
        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Read fresh from contextModule on every call; a null Application throws
            // NullPointerException before any factory is made.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
            if (application == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // Builds a new InternalFactoryFactory each call from the Application, the set of
            // ViewModel class names and a new ViewModelFactoryModule. The 25 names here are the
            // same 25 keys put by ViewModelComponentBuilder.getHiltViewModelMap; adding a
            // ViewModel means adding its name in both places and a case in
            // ViewModelProvider2.get(). ImmutableSet.of keeps a single copy of a repeated name.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    application, ImmutableSet.of("com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumViewModel", "com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp.BottomSheetViewModel", "com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderViewModel", "com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageViewModel", "com.sollelor.fileminer.recovery.ui.main.doc.DocViewModel", "com.sollelor.fileminer.recovery.ui.main.home.HomeViewModel", "com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoViewModel", "com.sollelor.fileminer.recovery.ui.main.intro.IntroViewModel", "com.sollelor.fileminer.recovery.ui.main.MainViewModel", "com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultViewModel", "com.sollelor.fileminer.recovery.ui.main.policy.PolicyViewModel", "com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoViewModel", "com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewViewModel", "com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocViewModel", "com.sollelor.fileminer.recovery.ui.main.doc.readPdf.ReadPdfViewModel", "com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel", "com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringViewModel", "com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto.RecyclePictureVideoViewModel", "com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel", "com.sollelor.fileminer.recovery.ui.main.search.SearchViewModel", "com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionViewModel", "com.sollelor.fileminer.recovery.ui.main.settings.SettingViewModel", "com.sollelor.fileminer.recovery.ui.splash.SplashViewModel", "com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel", "passcode.PassScreenViewModel"), new ViewModelFactoryModule(appComponent, activityComponentBuilder));
        }

    }

    /**
     * Library-facing builder for the fragment level, created per fragmentComponentBuilder() call
     * around the activity-level ApplicationComponentBuilder.
     */
    public static final class ActivityRetainedComponentFactory implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final ApplicationComponentBuilder applicationComponentBuilder;

        public ActivityRetainedComponentFactory(
                AppComponent appComponent,
                ActivityComponentBuilder activityComponentBuilder,
                ApplicationComponentBuilder applicationComponentBuilder) {
            this.applicationComponentBuilder = applicationComponentBuilder;
        }

        /**
         * Returns this so the call chains straight into build().
         */
        @Override
        public ActivityRetainedComponentFactory fragment(Fragment fragment) {
            return this;
        }

        /**
         * Each call returns a new ServiceComponentBuilder, but all share the same
         * ApplicationComponentBuilder and so reach the same AppComponent.
         */
        @Override
        public ServiceComponentBuilder build() {
            return new ServiceComponentBuilder(applicationComponentBuilder);
        }
    }

    /**
     * Service-level injector: its hook methods do nothing, and a() defers to the application
     * builder, so each call yields a fresh InternalFactoryFactory.
     */
    public static final class ServiceComponentBuilder  extends ServiceComponentBase{

        /**
         * The only state of this class; getHiltInternalFactoryFactory goes through it.
         */
        public final ApplicationComponentBuilder applicationComponentBuilder;

        public ServiceComponentBuilder(final ApplicationComponentBuilder applicationComponentBuilder) {
            this.applicationComponentBuilder = applicationComponentBuilder;
        }

        /**
         * This and the next two hook methods have empty bodies; only getHiltInternalFactoryFactory
         * returns a value.
         */
        @Override
        public final void inject() {

        }

        @Override
        public final void injectFragment() {

        }

        @Override
        public final void d() {

        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return applicationComponentBuilder.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Carries the component and activity builder into the InternalFactoryFactory and builds the ViewModel component.
     */
    public static final class ViewModelFactoryModule implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * Both references are forwarded unchanged to each ViewModelComponentBuilder created by
         * build().
         */
        public final AppComponent appComponent;
        public final ActivityComponentBuilder activityComponentBuilder;

        public ViewModelFactoryModule(AppComponent appComponent, ActivityComponentBuilder activityComponentBuilder) {
            this.appComponent = appComponent;
            this.activityComponentBuilder = activityComponentBuilder;
        }

        /**
         * Returns this so the call chains into build(); none of the ViewModel constructors in
         * ViewModelProvider2.get() takes a SavedStateHandle.
         */
        @Override
        public ViewModelFactoryModule savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        /**
         * Each build() creates a new ViewModelComponentBuilder with a fresh set of 25 providers.
         */
        @Override
        public ViewModelComponentBuilder build() {
            return new ViewModelComponentBuilder(appComponent, activityComponentBuilder);
        }
    }

    /**
     * Per-build ViewModel component: its constructor creates one ViewModelProvider2 per ViewModel,
     * and getHiltViewModelMap exposes them keyed by fully qualified class name.
     */
    public static final class ViewModelComponentBuilder extends ViewModelComponentBase
    {

        /**
         * Same AppComponent as every other level; handed to each provider so case 8 can reach
         * settingsRepositoryProvider.
         */
        public final AppComponent appComponent;

        /**
         * None of these providers caches: every get() constructs a new ViewModel, so one provider
         * asked twice returns two distinct objects.
         */
        public ViewModelProvider2 albumViewModelProvider;
        public ViewModelProvider2 bottomSheetViewModelProvider;
        public ViewModelProvider2 chooseFolderViewModelProvider;
        public ViewModelProvider2 chooseLanguageViewModelProvider;
        public ViewModelProvider2 docViewModelProvider;
        public ViewModelProvider2 homeViewModelProvider;
        public ViewModelProvider2 imageAndVideoViewModelProvider;
        public ViewModelProvider2 introViewModelProvider;
        public ViewModelProvider2 mainViewModelProvider;
        public ViewModelProvider2 mediaVaultViewModelProvider;
        public ViewModelProvider2 policyViewModelProvider;
        public ViewModelProvider2 previewVideoViewModelProvider;
        public ViewModelProvider2 previewViewModelProvider;
        public ViewModelProvider2 readDocViewModelProvider;
        public ViewModelProvider2 readPdfViewModelProvider;
        public ViewModelProvider2 recoverViewModelProvider;
        public ViewModelProvider2 recoveringViewModelProvider;
        public ViewModelProvider2 recyclePictureVideoViewModelProvider;
        public ViewModelProvider2 recycleViewModelProvider;
        public ViewModelProvider2 searchViewModelProvider;
        public ViewModelProvider2 securityQuestionViewModelProvider;
        public ViewModelProvider2 settingViewModelProvider;
        public ViewModelProvider2 splashViewModelProvider;
        public ViewModelProvider2 vaultViewModelProvider;
        public ViewModelProvider2 passScreenViewModelProvider;



        /**
         * Builds all 25 providers up front; each is a small holder, so no ViewModel is constructed
         * here.
         */
        public ViewModelComponentBuilder(final AppComponent appComponent,
                                          final ActivityComponentBuilder viewModelCBuilder) {

            this.appComponent = appComponent;

            // The index selects the matching case in ViewModelProvider2.get(); indices 0 to 24
            // also follow the order of the map in a(). Each field must keep the index of its own
            // case.
            this.albumViewModelProvider = new ViewModelProvider2<>(appComponent,this, 0);
            this.bottomSheetViewModelProvider = new ViewModelProvider2<>(appComponent,this, 1);
            this.chooseFolderViewModelProvider = new ViewModelProvider2<>(appComponent,this, 2);
            this.chooseLanguageViewModelProvider = new ViewModelProvider2<>(appComponent,this, 3);
            this.docViewModelProvider = new ViewModelProvider2<>(appComponent,this, 4);
            this.homeViewModelProvider = new ViewModelProvider2<>(appComponent,this, 5);
            this.imageAndVideoViewModelProvider = new ViewModelProvider2<>(appComponent,this, 6);
            this.introViewModelProvider = new ViewModelProvider2<>(appComponent,this, 7);
            this.mainViewModelProvider = new ViewModelProvider2<>(appComponent,this, 8);
            this.mediaVaultViewModelProvider = new ViewModelProvider2<>(appComponent,this, 9);
            this.policyViewModelProvider = new ViewModelProvider2<>(appComponent,this, 10);
            this.previewVideoViewModelProvider = new ViewModelProvider2<>(appComponent,this, 11);
            this.previewViewModelProvider = new ViewModelProvider2<>(appComponent,this, 12);
            this.readDocViewModelProvider = new ViewModelProvider2<>(appComponent,this, 13);
            this.readPdfViewModelProvider = new ViewModelProvider2<>(appComponent,this, 14);
            this.recoverViewModelProvider = new ViewModelProvider2<>(appComponent,this, 15);
            this.recoveringViewModelProvider = new ViewModelProvider2<>(appComponent,this, 16);
            this.recyclePictureVideoViewModelProvider = new ViewModelProvider2<>(appComponent,this, 17);
            this.recycleViewModelProvider = new ViewModelProvider2<>(appComponent,this, 18);
            this.searchViewModelProvider = new ViewModelProvider2<>(appComponent,this, 19);
            this.securityQuestionViewModelProvider = new ViewModelProvider2<>(appComponent,this, 20);
            this.settingViewModelProvider = new ViewModelProvider2<>(appComponent,this, 21);
            this.splashViewModelProvider = new ViewModelProvider2<>(appComponent,this, 22);
            this.vaultViewModelProvider = new ViewModelProvider2<>(appComponent,this, 23);
            this.passScreenViewModelProvider = new ViewModelProvider2<>(appComponent,this, 24);

        }

        /**
         * Builds a new map on every call; its values are the provider objects themselves, so no
         * ViewModel is constructed until get() is called on the provider for a requested class
         * name.
         */
        @Override
        public final ImmutableMap getHiltViewModelMap() {
            // The expected size 25 should track the number of put calls. It is only a sizing hint,
            // but build() throws IllegalArgumentException on a repeated key, so each class name
            // may appear once.
            return ImmutableMap.<String, Object>builderWithExpectedSize(25)
                    .put("com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumViewModel",
                    albumViewModelProvider).put(
                    "com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp.BottomSheetViewModel",
                    bottomSheetViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderViewModel", chooseFolderViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageViewModel", chooseLanguageViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.doc.DocViewModel", docViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.home.HomeViewModel", homeViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoViewModel", imageAndVideoViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.intro.IntroViewModel", introViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.MainViewModel", mainViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultViewModel", mediaVaultViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.policy.PolicyViewModel", policyViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoViewModel", previewVideoViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewViewModel", previewViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocViewModel", readDocViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.doc.readPdf.ReadPdfViewModel", readPdfViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel", recoverViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringViewModel", recoveringViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto.RecyclePictureVideoViewModel", recyclePictureVideoViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel", recycleViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.search.SearchViewModel", searchViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionViewModel", securityQuestionViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.settings.SettingViewModel", settingViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.splash.SplashViewModel", splashViewModelProvider).put(
                            "com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel", vaultViewModelProvider).put(
                            "passcode.PassScreenViewModel", passScreenViewModelProvider).build();
        }

        /**
         * Single provider class for all 25 ViewModels; providerIndex picks the constructor in
         * get(). Both stored references lead to the same AppComponent.
         */
        public static final class ViewModelProvider2<T> implements Provider<T> {
            public final ViewModelComponentBuilder viewModelComponent;
            public final AppComponent appComponent;
            /**
             * Fixed at construction; must be 0 to 24 to match a case below.
             */
            public final int providerIndex;

            public ViewModelProvider2(AppComponent appComponent,
                                            ViewModelComponentBuilder viewModelComponentBuilder,
                                            int providerIndex) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponentBuilder;
                this.providerIndex = providerIndex;
            }

            /**
             * The unchecked cast holds only because each field's index matches the ViewModel its
             * map key names.
             */
            @SuppressWarnings("unchecked")
            @Override
            public final T get() {
                // Switch on the fixed index: for example the provider built with index 8 returns a
                // new MainViewModel on every call and never any other type, since the index cannot
                // change.
                switch (providerIndex) {
                        case 0:
                            // com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumViewModel
                            return (T) (new AlbumViewModel());

                        case 1:
                            // com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp.BottomSheetViewModel
                            return (T) (new BottomSheetViewModel());

                        case 2:
                            // com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderViewModel
                            return (T) (new ChooseFolderViewModel());

                        // A new LanguageRepository is created for each ChooseLanguageViewModel, so
                        // instances do not share one.
                        case 3:
                            // com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageViewModel
                            return (T) (new ChooseLanguageViewModel(new LanguageRepository()));

                        case 4:
                            // com.sollelor.fileminer.recovery.ui.main.doc.DocViewModel
                            return (T) (new DocViewModel());

                        case 5:
                            // com.sollelor.fileminer.recovery.ui.main.home.HomeViewModel
                            return (T) (new HomeViewModel());

                        case 6:
                            // com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoViewModel
                            return (T) (new ImageAndVideoViewModel());

                        case 7:
                            // com.sollelor.fileminer.recovery.ui.main.intro.IntroViewModel
                            return (T) (new IntroViewModel());

                        // Both arguments come from settingsRepositoryProvider of one AppComponent,
                        // since viewModelComponent.appComponent and appComponent are the same
                        // object; the FileUtils and the MainViewModel therefore receive the same
                        // cached ScopedStorage. Example: two MainViewModel instances are distinct
                        // but hold one ScopedStorage.
                        case 8:
                            // com.sollelor.fileminer.recovery.ui.main.MainViewModel
                            return (T) (new MainViewModel(new FileUtils(viewModelComponent.appComponent.settingsRepositoryProvider.get()), appComponent.settingsRepositoryProvider.get()));

                        case 9:
                            // com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultViewModel
                            return (T) (new MediaVaultViewModel());

                        case 10:
                            // com.sollelor.fileminer.recovery.ui.main.policy.PolicyViewModel
                            return (T) (new PolicyViewModel());

                        case 11:
                            // com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoViewModel
                            return (T) (new PreviewVideoViewModel());

                        case 12:
                            // com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewViewModel
                            return (T) (new PreviewViewModel());

                        case 13:
                            // com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReadDocViewModel
                            return (T) (new ReadDocViewModel());

                        case 14:
                            // com.sollelor.fileminer.recovery.ui.main.doc.readPdf.ReadPdfViewModel
                            return (T) (new ReadPdfViewModel());

                        case 15:
                            // com.sollelor.fileminer.recovery.ui.main.recover.RecoverViewModel
                            return (T) (new RecoverViewModel());

                        case 16:
                            // com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringViewModel
                            return (T) (new RecoveringViewModel());

                        case 17:
                            // com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto.RecyclePictureVideoViewModel
                            return (T) (new RecyclePictureVideoViewModel());

                        case 18:
                            // com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel
                            return (T) (new RecycleViewModel());

                        case 19:
                            // com.sollelor.fileminer.recovery.ui.main.search.SearchViewModel
                            return (T) (new SearchViewModel());

                        case 20:
                            // com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionViewModel
                            return (T) (new SecurityQuestionViewModel());

                        case 21:
                            // com.sollelor.fileminer.recovery.ui.main.settings.SettingViewModel
                            return (T) (new SettingViewModel());

                        case 22:
                            // com.sollelor.fileminer.recovery.ui.splash.SplashViewModel
                            return (T) (new SplashViewModel());

                        case 23:
                            // com.sollelor.fileminer.recovery.ui.main.vault.VaultViewModel
                            return (T) (new VaultViewModel());

                        case 24:
                            // passcode.PassScreenViewModel
                            return (T) (new PassScreenViewModel());

                        default:
                            // Reached only when the constructor was given an index outside 0 to
                            // 24.
                            throw new AssertionError(providerIndex);
                }
            }
        }
    }

}
