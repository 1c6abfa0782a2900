/*
 * Wires the shared object graph behind CommonComponent: the nested factory null-checks three
 * caller-supplied objects, the constructor keeps the context and permission repository, and
 * initialize assigns one provider per dependency, each built from providers assigned before it.
 * Wiring constructs no dependency objects; every accessor calls get() on its provider, and the
 * DoubleCheck-wrapped ones build their object on the first call and return that same instance
 * afterward. One ApiSyrotra instance feeds every API interface provider, and one SharedPreferences
 * instance feeds both auth storage and analytics storage. The repository and interactor providers
 * are unscoped and are reached only through the scoped cache presenter.
 */
package com.syrotra.common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.syrotra.common.data.api.ApiSyrotra;
import com.syrotra.common.data.api.LogoutApiInInterfaces;
import com.syrotra.common.data.api.SignInApiInterfaces;
import com.syrotra.common.data.api.amazonSettings.AmazonApiInterfaces;
import com.syrotra.common.data.api.country.CountryApiInterfaces;
import com.syrotra.common.data.api.syrotraProfile.SyrotraProfileApiInterfaces;
import com.syrotra.common.data.api.exchange.ApiExchangeInInterfaces;
import com.syrotra.common.data.api.faq.FaqApiInterfaces;
import com.syrotra.common.data.api.history.HistoryApiInterfaces;
import com.syrotra.common.data.api.installedApp.InstalledAppsApiInterfaces;
import com.syrotra.common.data.api.kyc.KycApiInterfaces;
import com.syrotra.common.data.api.kyc.ondato.OndatoApiInterfaces;
import com.syrotra.common.data.api.operationSettings.OperationSettingsApiInterfaces;
import com.syrotra.common.data.api.payIn.ApiPayInInterfaces;
import com.syrotra.common.data.api.payoutToCard.ApiPayoutToCardInterfaces;
import com.syrotra.common.data.api.photoUpload.PhotoUploadApiInterfaces;
import com.syrotra.common.data.api.profile.ProfileApiInterfaces;
import com.syrotra.common.data.api.sendCrypto.SendCryptoApiInterfaces;
import com.syrotra.common.data.api.token.TokenApiInterfaces;
import com.syrotra.common.data.api.wallets.WalletApiInterfaces;
import com.syrotra.common.data.repo.AllWalletsRepository;
import com.syrotra.common.data.repo.AllWalletsRepository_Factory;
import com.syrotra.common.data.repo.OperationSettingsRepository;
import com.syrotra.common.data.repo.OperationSettingsRepository_Factory;
import com.syrotra.common.data.repo.PermissionRepository;
import com.syrotra.common.data.repo.ProfileRepository;
import com.syrotra.common.data.repo.ProfileRepository_Factory;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.data.repo.TokenRepository_Factory;
import com.syrotra.common.data.repo.WalletsRepository;
import com.syrotra.common.data.repo.WalletsRepository_Factory;
import com.syrotra.common.data.repo.authStorage.AuthStorage;
import com.syrotra.common.domain.dto.ContactsCache;
import com.syrotra.common.domain.dto.SyrotraAuth;
import com.syrotra.common.domain.dto.DataCache;
import com.syrotra.common.domain.interactors.CheckKycInteractor;
import com.syrotra.common.domain.interactors.CheckKycInteractor_Factory;
import com.syrotra.common.domain.interactors.CommonWalletsInteractor;
import com.syrotra.common.domain.interactors.CommonWalletsInteractor_Factory;
import com.syrotra.common.domain.interactors.ProfileInteractor;
import com.syrotra.common.domain.interactors.ProfileInteractor_Factory;
import com.syrotra.common.ondato.OndatoAdapter;
import com.syrotra.common.presentation.analytics.AnalyticsPrefStorage;
import com.syrotra.common.presentation.analytics.AnalyticsPrefStorage_Factory;
import com.syrotra.common.presentation.analytics.AnalyticsPresenter;
import com.syrotra.common.presentation.navigation.NavigationManager;
import com.syrotra.common.presentation.presentors.CachePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Singletons here are per component instance, because every DoubleCheck provider is an instance
 * field: calling cachePresenter() twice on one component yields one presenter, while two
 * components from the factory yield two.
 */
@SuppressWarnings("unchecked")
public final class DaggerCommonComponent implements CommonComponent {
    /**
     * Held directly so appContext() can return it without a provider; initialize also wraps the
     * same object in contextProvider.
     */
    private final Context context;

    /**
     * Supplied by the caller rather than built here, so it bypasses the provider graph and is
     * returned exactly as passed in.
     */
    private final PermissionRepository permissionRepository;

    /**
     * The provider fields are not final because initialize assigns them after the constructor has
     * stored the plain fields; their declaration order is irrelevant, only the assignment order in
     * initialize matters.
     */
    private Provider<SyrotraProfileApiInterfaces> provideSyrotraProfileApiInterfacesProvider;

    /**
     * Used only as the input of the SharedPreferences provider; no accessor reads it.
     */
    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<AuthStorage> provideAuthStorageProvider;

    private Provider<SyrotraAuth> provideSyrotraAuthProvider;

    private Provider<ApiSyrotra> provideApiSyrotraProvider;

    private Provider<ApiPayInInterfaces> providePaiInApiProvider;

    /**
     * Unscoped, but its only consumer is the scoped analytics presenter provider, so in practice
     * one storage object is made, on the presenter's first get().
     */
    private Provider<AnalyticsPrefStorage> analyticsPrefStorageProvider;

    private Provider<AnalyticsPresenter> provideAnalyticsPresenterProvider;

    private Provider<ContactsCache> providesContactsCacheProvider;

    private Provider<DataCache> providesDataCacheProvider;

    private Provider<WalletsRepository> walletsRepositoryProvider;

    private Provider<ProfileApiInterfaces> profileApiProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<TokenApiInterfaces> provideTokenApiProvider;

    /**
     * Unscoped, so every interactor gets its own TokenRepository, while all of them wrap the one
     * token API singleton.
     */
    private Provider<TokenRepository> tokenRepositoryProvider;

    private Provider<ProfileInteractor> profileInteractorProvider;

    private Provider<WalletApiInterfaces> walletApiProvider;

    private Provider<AllWalletsRepository> allWalletsRepositoryProvider;

    private Provider<CommonWalletsInteractor> commonWalletsInteractorProvider;

    private Provider<OperationSettingsApiInterfaces> operationSettingsApiProvider;

    private Provider<OperationSettingsRepository> operationSettingsRepositoryProvider;

    private Provider<CheckKycInteractor> checkKycInteractorProvider;

    /**
     * Scoped; holding it keeps the first set of interactors alive for the component's lifetime.
     */
    private Provider<CachePresenter> providesCachePresenterProvider;

    private Provider<NavigationManager> provideNavigationManagerProvider;

    private Provider<ApiExchangeInInterfaces> provideExchangeApiProvider;

    private Provider<LogoutApiInInterfaces> provideLogoutApiProvider;

    private Provider<KycApiInterfaces> provideKycApiProvider;

    private Provider<PhotoUploadApiInterfaces> providePhotoUploadApiProvider;

    private Provider<AmazonApiInterfaces> amazonApiProvider;

    private Provider<FaqApiInterfaces> faqApiProvider;

    private Provider<CountryApiInterfaces> countryApiProvider;

    private Provider<HistoryApiInterfaces> historyApiProvider;

    private Provider<SendCryptoApiInterfaces> provideSendCryptoApiInterfacesProvider;

    private Provider<SignInApiInterfaces> provideSignInApiInterfacesProvider;

    private Provider<ApiPayoutToCardInterfaces> providePayoutToCardApiProvider;

    private Provider<OndatoApiInterfaces> provideOndatoApiProvider;

    private Provider<OndatoAdapter> providesOndatoAdapterProvider;

    private Provider<InstalledAppsApiInterfaces> provideInstalledAppsApiProvider;

    /**
     * Private, so the only way in is Factory.create, which has already rejected nulls. The plain
     * fields are stored before initialize runs, although initialize only reads its parameters.
     */
    private DaggerCommonComponent(Context contextParam,
                                  Application applicationParam,
                                  PermissionRepository permissionRepositoryParam) {
        this.context = contextParam;
        this.permissionRepository = permissionRepositoryParam;
        initialize(contextParam, applicationParam, permissionRepositoryParam);
    }

    /**
     * Returns a new, stateless Factory on every call; each create() on it builds a separate
     * component with its own singletons.
     */
    public static CommonComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Each factory create(...) call stores the provider references it is given, so a provider must
     * be assigned before any provider that takes it; moving a line above its inputs would hand the
     * factory a null field and fail on the first get(). Nothing here calls get(), so no network
     * client, preferences or cache is built yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam, final Application applicationParam,
                            final PermissionRepository permissionRepositoryParam) {
        // Must come first, because the SharedPreferences provider below captures it.
        this.contextProvider = InstanceFactory.create(contextParam);
        // SharedPreferences, AuthStorage and SyrotraAuth are built as a chain of singletons.
        // Every caller of syrotraAuth() therefore sees one auth object, backed by one storage.
        this.provideSharedPreferencesProvider = DoubleCheck.provider(CommonModule_ProvideSharedPreferencesFactory.create(contextProvider));
        this.provideAuthStorageProvider = DoubleCheck.provider(CommonModule_ProvideAuthStorageFactory.create(provideSharedPreferencesProvider));
        this.provideSyrotraAuthProvider = DoubleCheck.provider(CommonModule_ProvideSyrotraAuthFactory.create(provideAuthStorageProvider));
        // Takes no inputs and is assigned before every API interface provider, since each of those
        // derives its interface from this one ApiSyrotra instance.
        this.provideApiSyrotraProvider = DoubleCheck.provider(CommonApiModule_ProvideApiSyrotraFactory.create());
        this.provideSyrotraProfileApiInterfacesProvider = DoubleCheck.provider(CommonApiModule_ProvideSyrotraProfileApiInterfacesFactory.create(provideApiSyrotraProvider));
        this.providePaiInApiProvider = DoubleCheck.provider(CommonApiModule_ProvidePaiInApiFactory.create(provideApiSyrotraProvider));
        // Reads the same SharedPreferences singleton that backs AuthStorage.
        this.analyticsPrefStorageProvider = AnalyticsPrefStorage_Factory.create(provideSharedPreferencesProvider);
        this.provideAnalyticsPresenterProvider = DoubleCheck.provider(CommonModule_ProvideAnalyticsPresenterFactory.create(analyticsPrefStorageProvider));
        // Neither cache has inputs, so each is created on the first matching accessor call and
        // then kept.
        this.providesContactsCacheProvider = DoubleCheck.provider(CommonModule_ProvidesContactsCacheFactory.create());
        this.providesDataCacheProvider = DoubleCheck.provider(CommonModule_ProvidesDataCacheFactory.create());
        this.profileApiProvider = DoubleCheck.provider(CommonApiModule_ProfileApiFactory.create(provideApiSyrotraProvider));
        // Unscoped: each ProfileInteractor built below gets a new ProfileRepository, but all of
        // them wrap the same profile API singleton.
        this.profileRepositoryProvider = ProfileRepository_Factory.create(profileApiProvider);
        this.provideTokenApiProvider = DoubleCheck.provider(CommonApiModule_ProvideTokenApiFactory.create(provideApiSyrotraProvider));
        this.tokenRepositoryProvider = TokenRepository_Factory.create(provideTokenApiProvider);
        // The profile, wallet and KYC interactors all take the same SyrotraAuth singleton and
        // an unscoped token repository.
        this.profileInteractorProvider = ProfileInteractor_Factory.create(profileRepositoryProvider, provideSyrotraAuthProvider, tokenRepositoryProvider);
        this.walletApiProvider = DoubleCheck.provider(CommonApiModule_WalletApiFactory.create(provideApiSyrotraProvider));
        // Both wallet repositories are unscoped and read from the same wallet API singleton
        // assigned just above.
        this.allWalletsRepositoryProvider = AllWalletsRepository_Factory.create(walletApiProvider);
        this.walletsRepositoryProvider = WalletsRepository_Factory.create(walletApiProvider);
        this.commonWalletsInteractorProvider = CommonWalletsInteractor_Factory.create(allWalletsRepositoryProvider, walletsRepositoryProvider, provideSyrotraAuthProvider, tokenRepositoryProvider);
        this.operationSettingsApiProvider = DoubleCheck.provider(CommonApiModule_OperationSettingsApiFactory.create(provideApiSyrotraProvider));
        // Unscoped, like the other repositories, wrapping the operation settings API singleton
        // that getOperationSettingsApiInterfaces() also returns.
        this.operationSettingsRepositoryProvider = OperationSettingsRepository_Factory.create(operationSettingsApiProvider);
        this.checkKycInteractorProvider = CheckKycInteractor_Factory.create(operationSettingsRepositoryProvider, provideSyrotraAuthProvider, tokenRepositoryProvider);
        // The cache presenter is a single shared instance, but the profile, wallet and KYC
        // interactors it receives are fresh ones. Through the token repository they share the same
        // token API singleton, and they share the same SyrotraAuth.
        this.providesCachePresenterProvider = DoubleCheck.provider(CommonModule_ProvidesCachePresenterFactory.create(profileInteractorProvider, commonWalletsInteractorProvider, checkKycInteractorProvider, provideSyrotraAuthProvider));
        // The navigation manager receives the same SyrotraAuth singleton as the cache presenter
        // and the interactors.
        this.provideNavigationManagerProvider = DoubleCheck.provider(CommonModule_ProvideNavigationManagerFactory.create(provideSyrotraAuthProvider));
        this.provideExchangeApiProvider = DoubleCheck.provider(CommonApiModule_ProvideExchangeApiFactory.create(provideApiSyrotraProvider));
        this.provideLogoutApiProvider = DoubleCheck.provider(CommonApiModule_ProvideLogoutApiFactory.create(provideApiSyrotraProvider));
        this.provideKycApiProvider = DoubleCheck.provider(CommonApiModule_ProvideKycApiFactory.create(provideApiSyrotraProvider));
        this.providePhotoUploadApiProvider = DoubleCheck.provider(CommonApiModule_ProvidePhotoUploadApiFactory.create(provideApiSyrotraProvider));
        this.amazonApiProvider = DoubleCheck.provider(CommonApiModule_AmazonApiFactory.create(provideApiSyrotraProvider));
        this.faqApiProvider = DoubleCheck.provider(CommonApiModule_FaqApiFactory.create(provideApiSyrotraProvider));
        this.countryApiProvider = DoubleCheck.provider(CommonApiModule_CountryApiFactory.create(provideApiSyrotraProvider));
        this.historyApiProvider = DoubleCheck.provider(CommonApiModule_HistoryApiFactory.create(provideApiSyrotraProvider));
        this.provideSendCryptoApiInterfacesProvider = DoubleCheck.provider(CommonApiModule_ProvideSendCryptoApiInterfacesFactory.create(provideApiSyrotraProvider));
        this.provideSignInApiInterfacesProvider = DoubleCheck.provider(CommonApiModule_ProvideSignInApiInterfacesFactory.create(provideApiSyrotraProvider));
        this.providePayoutToCardApiProvider = DoubleCheck.provider(CommonApiModule_ProvidePayoutToCardApiFactory.create(provideApiSyrotraProvider));
        this.provideOndatoApiProvider = DoubleCheck.provider(CommonApiModule_ProvideOndatoApiFactory.create(provideApiSyrotraProvider));
        // Built with no inputs and kept as a singleton; unlike the API providers it does not
        // depend on ApiSyrotra.
        this.providesOndatoAdapterProvider = DoubleCheck.provider(CommonModule_ProvidesOndatoAdapterFactory.create());
        this.provideInstalledAppsApiProvider = DoubleCheck.provider(CommonApiModule_ProvideInstalledAppsApiFactory.create(provideApiSyrotraProvider));
    }

    @Override
    public SyrotraAuth syrotraAuth() {
        // The first call runs the SharedPreferences, AuthStorage and SyrotraAuth chain.
        // DoubleCheck makes that chain run only once, even with concurrent callers.
        return provideSyrotraAuthProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        // Returns the same instance that backs AuthStorage and AnalyticsPrefStorage, so writes
        // through it are visible to both.
        return provideSharedPreferencesProvider.get();
    }

    @Override
    public AnalyticsPresenter analyticsPresenter() {
        // The first call also creates the one AnalyticsPrefStorage it uses.
        return provideAnalyticsPresenterProvider.get();
    }

    @Override
    public ContactsCache contactsCache() {
        return providesContactsCacheProvider.get();
    }

    @Override
    public DataCache dataCache() {
        return providesDataCacheProvider.get();
    }

    @Override
    public CachePresenter cachePresenter() {
        // The first call builds three interactors, their repositories and three token
        // repositories, then keeps only the presenter; later calls return that presenter without
        // building anything.
        return providesCachePresenterProvider.get();
    }

    @Override
    public NavigationManager navigationManager() {
        // The first call resolves the auth chain if syrotraAuth() has not done so already.
        return provideNavigationManagerProvider.get();
    }

    @Override
    public ApiExchangeInInterfaces getExchangeApiInInterfaces() {
        return provideExchangeApiProvider.get();
    }

    @Override
    public LogoutApiInInterfaces getLogoutApiInInterfaces() {
        return provideLogoutApiProvider.get();
    }

    @Override
    public KycApiInterfaces getKycApiInterfaces() {
        return provideKycApiProvider.get();
    }

    @Override
    public PhotoUploadApiInterfaces getPhotoUploadApiInterfaces() {
        return providePhotoUploadApiProvider.get();
    }

    @Override
    public AmazonApiInterfaces getAmazonApiInterfaces() {
        return amazonApiProvider.get();
    }

    @Override
    public FaqApiInterfaces getFaqApiInterfaces() {
        return faqApiProvider.get();
    }

    @Override
    public OperationSettingsApiInterfaces getOperationSettingsApiInterfaces() {
        // Returns the same API object that the KYC interactor's OperationSettingsRepository calls.
        return operationSettingsApiProvider.get();
    }

    @Override
    public CountryApiInterfaces getCountryApiInterfaces() {
        return countryApiProvider.get();
    }

    @Override
    public ProfileApiInterfaces getProfileApiInterfaces() {
        // Returns the same API object wrapped by the ProfileRepository inside the cache
        // presenter's profile interactor.
        return profileApiProvider.get();
    }

    @Override
    public WalletApiInterfaces getWalletApiInterfaces() {
        // Returns the same API object that both wallet repositories read from.
        return walletApiProvider.get();
    }

    @Override
    public HistoryApiInterfaces getHistoryApiInterfaces() {
        return historyApiProvider.get();
    }

    @Override
    public ApiPayInInterfaces getPayInApiInterfaces() {
        // The provider field uses its own spelling; the returned object is the pay-in API
        // singleton derived from ApiSyrotra.
        return providePaiInApiProvider.get();
    }

    @Override
    public SyrotraProfileApiInterfaces getSyrotraProfileApiInterfaces() {
        return provideSyrotraProfileApiInterfacesProvider.get();
    }

    @Override
    public Context appContext() {
        // Returns the stored field rather than going through contextProvider, so it is the exact
        // object handed to the factory.
        return context;
    }

    @Override
    public SendCryptoApiInterfaces getSendCryptoApiInterfaces() {
        return provideSendCryptoApiInterfacesProvider.get();
    }

    @Override
    public SignInApiInterfaces getSignInApiInterfaces() {
        return provideSignInApiInterfacesProvider.get();
    }

    @Override
    public ApiPayoutToCardInterfaces getPayoutToCardApiInterface() {
        return providePayoutToCardApiProvider.get();
    }

    @Override
    public OndatoApiInterfaces getOndatoApiInterface() {
        return provideOndatoApiProvider.get();
    }

    @Override
    public OndatoAdapter getOndatoAdapter() {
        // Has no dependency on ApiSyrotra or auth, so this call builds nothing else.
        return providesOndatoAdapterProvider.get();
    }

    @Override
    public TokenApiInterfaces getTokenApiInterfaces() {
        // Returns the token API singleton that every TokenRepository created by this component
        // wraps.
        return provideTokenApiProvider.get();
    }

    @Override
    public InstalledAppsApiInterfaces getInstalledAppApiInterface() {
        return provideInstalledAppsApiProvider.get();
    }

    @Override
    public PermissionRepository getPermissionRepository() {
        // No provider is involved; the same object given to the factory comes back on every call.
        return permissionRepository;
    }

    /**
     * Holds no state, so one instance can build any number of independent components.
     */
    private static final class Factory implements CommonComponent.Factory {
        @Override
        public CommonComponent create(final Context context, final Application application,
                                      final PermissionRepository permissionRepository) {
            // Each check throws NullPointerException on a null argument, so a component is never
            // constructed with a null context, application or permission repository.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(permissionRepository);
            return new DaggerCommonComponent(context, application, permissionRepository);
        }
    }
}
