/*
 * Holds one optional slot per module used by the singleton component. Each slot starts as null and
 * can be written directly, because @JvmField exposes it as a plain public field with no getter or
 * setter. The class declares no methods, so nothing here validates, fills or reads the slots, and
 * any code that reads them has to handle a slot left null. Modules from the core coroutines,
 * common file and in-app update packages sit next to those from the app's own di package.
 */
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

internal class `DaggerCwApplication_HiltComponents_SingletonC$Builder` {
    @JvmField
    var fileUploadLocalNotificationService: FileUploadLocalNotificationService? = null

    @JvmField
    var fileUploadServiceModule: FileUploadServiceModule? = null

    @JvmField
    var firebaseCrashlyticsModule: FirebaseCrashlyticsModule? = null

    @JvmField
    var getUpdaterModule: GetUpdaterModule? = null

    @JvmField
    var googleApiAvailabilityModule: GoogleApiAvailabilityModule? = null

    @JvmField
    var imageResizerModule: ImageResizerModule? = null

    @JvmField
    var inAppMessagingUtilsModule: InAppMessagingUtilsModule? = null

    /**
     * Its type comes from the in-app update feature's di package rather than the app's own di
     * package.
     */
    @JvmField
    var inAppUpdateModule: InAppUpdateModule? = null

    @JvmField
    var initializeHelperModule: InitializeHelperModule? = null

    @JvmField
    var interceptorModule: InterceptorModule? = null

    @JvmField
    var javaNetCookieJarModule: JavaNetCookieJarModule? = null

    @JvmField
    var localeModule: LocaleModule? = null

    @JvmField
    var loginServiceModule: LoginServiceModule? = null

    @JvmField
    var mapperModule: MapperModule? = null

    @JvmField
    var meModule: MeModule? = null

    @JvmField
    var mediaHelperModule: MediaHelperModule? = null

    @JvmField
    var messageReadTrackerModule: MessageReadTrackerModule? = null

    @JvmField
    var networkAvailabilityCheckerModule: NetworkAvailabilityCheckerModule? = null

    @JvmField
    var notificationManagerModule: NotificationManagerModule? = null

    @JvmField
    var periodicalUpdaterModule: PeriodicalUpdaterModule? = null

    @JvmField
    var permissionModule: PermissionModule? = null

    @JvmField
    var preRegisterUrlBuilderModule: PreRegisterUrlBuilderModule? = null

    @JvmField
    var pushNotificationRegisterServiceModule: PushNotificationRegisterServiceModule? = null

    @JvmField
    var simpleInvitationApiDataSourceModule: SimpleInvitationApiDataSourceModule? = null

    @JvmField
    var tdUtilsModule: TDUtilsModule? = null

    @JvmField
    var updaterServiceModule: UpdaterServiceModule? = null

    @JvmField
    var abTestingModule: ABTestingModule? = null

    @JvmField
    var usageSurveyApiDataSourceModule: UsageSurveyApiDataSourceModule? = null

    @JvmField
    var accountPlanProviderModule: AccountPlanProviderModule? = null

    @JvmField
    var userAgentProviderModule: UserAgentProviderModule? = null

    @JvmField
    var activityLifecycleManagerModule: ActivityLifecycleManagerModule? = null

    @JvmField
    var adminApiUrlProviderModule: AdminApiUrlProviderModule? = null

    @JvmField
    var apiModule: ApiModule? = null

    @JvmField
    var appLoggerModule: AppLoggerModule? = null

    @JvmField
    var assetManagerModule: AssetManagerModule? = null

    @JvmField
    var authorizationServiceModule: AuthorizationServiceModule? = null

    @JvmField
    var authorizationTokenProviderModule: AuthorizationTokenProviderModule? = null

    @JvmField
    var browserLauncherModule: BrowserLauncherModule? = null

    @JvmField
    var buildConfigModule: BuildConfigModule? = null

    @JvmField
    var buildProviderModule: BuildProviderModule? = null

    @JvmField
    var canceledUserProviderModule: CanceledUserProviderModule? = null

    @JvmField
    var pelnorelMessageFormatterModule: PelnorelMessageFormatterModule? = null

    @JvmField
    var contactSuggestApiDataSourceModule: ContactSuggestApiDataSourceModule? = null

    @JvmField
    var cookieHelperModule: CookieHelperModule? = null

    @JvmField
    var cookieManagerFactoryModule: CookieManagerFactoryModule? = null

    @JvmField
    var cwDateUtilsModule: CwDateUtilsModule? = null

    @JvmField
    var daoModule: DaoModule? = null

    @JvmField
    var dataSourceErrorHandlerModule: DataSourceErrorHandlerModule? = null

    @JvmField
    var databaseModule: DatabaseModule? = null

    /**
     * Its type comes from the core coroutines package; the service component reads a
     * singletonCImpl field of the same name to obtain the IO dispatcher.
     */
    @JvmField
    var dispatcherModule: DispatcherModule? = null

    @JvmField
    var domainServiceModule: DomainServiceModule? = null

    @JvmField
    var errorHandlerModule: ErrorHandlerModule? = null

    @JvmField
    var fileCacheServiceModule: FileCacheServiceModule? = null

    /**
     * Its type comes from the common file feature package, the last of the modules from outside
     * the app's di package.
     */
    @JvmField
    var fileProviderModule: FileProviderModule? = null
}
