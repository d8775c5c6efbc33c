package com.pelnorel.android.shard

import com.pelnorel.android.core.coroutines.DispatcherModule
import com.pelnorel.android.feature.common.file.FileProviderModule
import com.pelnorel.android.feature.inappupdate.di.InAppUpdateModule
import com.pelnorel.android.shard.di.ABTestingModule
import com.pelnorel.android.shard.di.AccountPlanProviderModule
import com.pelnorel.android.shard.di.ActivityLifecycleManagerModule
import com.pelnorel.android.shard.di.AdminApiUrlProviderModule
import com.pelnorel.android.shard.di.ApiModule
import com.pelnorel.android.shard.di.AppLoggerModule
import com.pelnorel.android.shard.di.AssetManagerModule
import com.pelnorel.android.shard.di.AuthorizationServiceModule
import com.pelnorel.android.shard.di.AuthorizationTokenProviderModule
import com.pelnorel.android.shard.di.BrowserLauncherModule
import com.pelnorel.android.shard.di.BuildConfigModule
import com.pelnorel.android.shard.di.BuildProviderModule
import com.pelnorel.android.shard.di.CanceledUserProviderModule
import com.pelnorel.android.shard.di.PelnorelMessageFormatterModule
import com.pelnorel.android.shard.di.ContactSuggestApiDataSourceModule
import com.pelnorel.android.shard.di.CookieHelperModule
import com.pelnorel.android.shard.di.CookieManagerFactoryModule
import com.pelnorel.android.shard.di.CwDateUtilsModule
import com.pelnorel.android.shard.di.DaoModule
import com.pelnorel.android.shard.di.DataSourceErrorHandlerModule
import com.pelnorel.android.shard.di.DatabaseModule
import com.pelnorel.android.shard.di.DomainServiceModule
import com.pelnorel.android.shard.di.ErrorHandlerModule
import com.pelnorel.android.shard.di.FileCacheServiceModule
import com.pelnorel.android.shard.di.FileUploadLocalNotificationService
import com.pelnorel.android.shard.di.FileUploadServiceModule
import com.pelnorel.android.shard.di.FirebaseCrashlyticsModule
import com.pelnorel.android.shard.di.GetUpdaterModule
import com.pelnorel.android.shard.di.GoogleApiAvailabilityModule
import com.pelnorel.android.shard.di.ImageResizerModule
import com.pelnorel.android.shard.di.InAppMessagingUtilsModule
import com.pelnorel.android.shard.di.InitializeHelperModule
import com.pelnorel.android.shard.di.InterceptorModule
import com.pelnorel.android.shard.di.JavaNetCookieJarModule
import com.pelnorel.android.shard.di.LocaleModule
import com.pelnorel.android.shard.di.LoginServiceModule
import com.pelnorel.android.shard.di.MapperModule
import com.pelnorel.android.shard.di.MeModule
import com.pelnorel.android.shard.di.MediaHelperModule
import com.pelnorel.android.shard.di.MessageReadTrackerModule
import com.pelnorel.android.shard.di.NetworkAvailabilityCheckerModule
import com.pelnorel.android.shard.di.NotificationManagerModule
import com.pelnorel.android.shard.di.PeriodicalUpdaterModule
import com.pelnorel.android.shard.di.PermissionModule
import com.pelnorel.android.shard.di.PreRegisterUrlBuilderModule
import com.pelnorel.android.shard.di.PushNotificationRegisterServiceModule
import com.pelnorel.android.shard.di.SimpleInvitationApiDataSourceModule
import com.pelnorel.android.shard.di.TDUtilsModule
import com.pelnorel.android.shard.di.UpdaterServiceModule
import com.pelnorel.android.shard.di.UsageSurveyApiDataSourceModule
import com.pelnorel.android.shard.di.UserAgentProviderModule

/**
 * Holds one optional slot per module of the singleton component. Every slot is a public var that
 * starts null, and a slot left null means no module instance was supplied through this holder. The
 * class has no constructor arguments and no checks, so any combination of slots may be set,
 * including none. The field order carries no meaning because nothing in this class reads the slots
 * in sequence.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$Builder` {
    /**
     * The slot is named after its type, which lives in the di package. It is held the same way as
     * the module slots.
     */
    var fileUploadLocalNotificationService: FileUploadLocalNotificationService? = null

    var fileUploadServiceModule: FileUploadServiceModule? = null

    var firebaseCrashlyticsModule: FirebaseCrashlyticsModule? = null

    var getUpdaterModule: GetUpdaterModule? = null

    var googleApiAvailabilityModule: GoogleApiAvailabilityModule? = null

    var imageResizerModule: ImageResizerModule? = null

    var inAppMessagingUtilsModule: InAppMessagingUtilsModule? = null

    var inAppUpdateModule: InAppUpdateModule? = null

    var initializeHelperModule: InitializeHelperModule? = null

    var interceptorModule: InterceptorModule? = null

    var javaNetCookieJarModule: JavaNetCookieJarModule? = null

    var localeModule: LocaleModule? = null

    var loginServiceModule: LoginServiceModule? = null

    var mapperModule: MapperModule? = null

    var meModule: MeModule? = null

    var mediaHelperModule: MediaHelperModule? = null

    var messageReadTrackerModule: MessageReadTrackerModule? = null

    var networkAvailabilityCheckerModule: NetworkAvailabilityCheckerModule? = null

    var notificationManagerModule: NotificationManagerModule? = null

    var periodicalUpdaterModule: PeriodicalUpdaterModule? = null

    var permissionModule: PermissionModule? = null

    var preRegisterUrlBuilderModule: PreRegisterUrlBuilderModule? = null

    var pushNotificationRegisterServiceModule: PushNotificationRegisterServiceModule? = null

    var simpleInvitationApiDataSourceModule: SimpleInvitationApiDataSourceModule? = null

    var tdUtilsModule: TDUtilsModule? = null

    var updaterServiceModule: UpdaterServiceModule? = null

    var aBTestingModule: ABTestingModule? = null

    var usageSurveyApiDataSourceModule: UsageSurveyApiDataSourceModule? = null

    var accountPlanProviderModule: AccountPlanProviderModule? = null

    var userAgentProviderModule: UserAgentProviderModule? = null

    var activityLifecycleManagerModule: ActivityLifecycleManagerModule? = null

    var adminApiUrlProviderModule: AdminApiUrlProviderModule? = null

    var apiModule: ApiModule? = null

    var appLoggerModule: AppLoggerModule? = null

    var assetManagerModule: AssetManagerModule? = null

    var authorizationServiceModule: AuthorizationServiceModule? = null

    var authorizationTokenProviderModule: AuthorizationTokenProviderModule? = null

    var browserLauncherModule: BrowserLauncherModule? = null

    var buildConfigModule: BuildConfigModule? = null

    var buildProviderModule: BuildProviderModule? = null

    var canceledUserProviderModule: CanceledUserProviderModule? = null

    var pelnorelMessageFormatterModule: PelnorelMessageFormatterModule? = null

    var contactSuggestApiDataSourceModule: ContactSuggestApiDataSourceModule? = null

    var cookieHelperModule: CookieHelperModule? = null

    var cookieManagerFactoryModule: CookieManagerFactoryModule? = null

    var cwDateUtilsModule: CwDateUtilsModule? = null

    var daoModule: DaoModule? = null

    var dataSourceErrorHandlerModule: DataSourceErrorHandlerModule? = null

    var databaseModule: DatabaseModule? = null

    /**
     * DispatcherModule and FileProviderModule come from the core and feature packages rather than
     * shard.di. They are set the same way as the rest.
     */
    var dispatcherModule: DispatcherModule? = null

    var domainServiceModule: DomainServiceModule? = null

    var errorHandlerModule: ErrorHandlerModule? = null

    var fileCacheServiceModule: FileCacheServiceModule? = null

    var fileProviderModule: FileProviderModule? = null
}
