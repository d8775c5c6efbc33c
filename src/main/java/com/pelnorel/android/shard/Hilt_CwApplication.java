/*
 * Application base that builds the app-wide Dagger component and injects CwApplication's fields.
 * ApplicationComponentManager creates the component lazily from the supplier below. The supplier
 * gives every unset module on a builder a default instance, then passes all the modules, plus an
 * ApplicationContextModule wrapping this Application, straight to the SingletonCImpl constructor.
 * onCreate injects the fields once, guarded by injected, before calling Application.onCreate.
 * generatedComponent hands the same component to any caller that needs it.
 */
package com.pelnorel.android.shard;

import android.app.Application;

import com.pelnorel.android.core.coroutines.DispatcherModule;
import com.pelnorel.android.feature.common.file.FileProviderModule;
import com.pelnorel.android.feature.inappupdate.di.InAppUpdateModule;
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService;
import com.pelnorel.android.shard.badge.ShortcutBadgerInitializer;
import com.pelnorel.android.shard.di.ABTestingModule;
import com.pelnorel.android.shard.di.AccountPlanProviderModule;
import com.pelnorel.android.shard.di.ActivityLifecycleManagerModule;
import com.pelnorel.android.shard.di.AdminApiUrlProviderModule;
import com.pelnorel.android.shard.di.ApiModule;
import com.pelnorel.android.shard.di.AppLoggerModule;
import com.pelnorel.android.shard.di.AssetManagerModule;
import com.pelnorel.android.shard.di.AuthorizationServiceModule;
import com.pelnorel.android.shard.di.AuthorizationTokenProviderModule;
import com.pelnorel.android.shard.di.BrowserLauncherModule;
import com.pelnorel.android.shard.di.BuildConfigModule;
import com.pelnorel.android.shard.di.BuildProviderModule;
import com.pelnorel.android.shard.di.CanceledUserProviderModule;
import com.pelnorel.android.shard.di.PelnorelMessageFormatterModule;
import com.pelnorel.android.shard.di.ContactSuggestApiDataSourceModule;
import com.pelnorel.android.shard.di.CookieHelperModule;
import com.pelnorel.android.shard.di.CookieManagerFactoryModule;
import com.pelnorel.android.shard.di.CwDateUtilsModule;
import com.pelnorel.android.shard.di.DaoModule;
import com.pelnorel.android.shard.di.DataSourceErrorHandlerModule;
import com.pelnorel.android.shard.di.DatabaseModule;
import com.pelnorel.android.shard.di.DomainServiceModule;
import com.pelnorel.android.shard.di.ErrorHandlerModule;
import com.pelnorel.android.shard.di.FileCacheServiceModule;
import com.pelnorel.android.shard.di.FileUploadLocalNotificationService;
import com.pelnorel.android.shard.di.FileUploadServiceModule;
import com.pelnorel.android.shard.di.FirebaseCrashlyticsModule;
import com.pelnorel.android.shard.di.GetUpdaterModule;
import com.pelnorel.android.shard.di.GoogleApiAvailabilityModule;
import com.pelnorel.android.shard.di.ImageResizerModule;
import com.pelnorel.android.shard.di.InAppMessagingUtilsModule;
import com.pelnorel.android.shard.di.InitializeHelperModule;
import com.pelnorel.android.shard.di.InterceptorModule;
import com.pelnorel.android.shard.di.JavaNetCookieJarModule;
import com.pelnorel.android.shard.di.LocaleModule;
import com.pelnorel.android.shard.di.LoginServiceModule;
import com.pelnorel.android.shard.di.MapperModule;
import com.pelnorel.android.shard.di.MeModule;
import com.pelnorel.android.shard.di.MediaHelperModule;
import com.pelnorel.android.shard.di.MessageReadTrackerModule;
import com.pelnorel.android.shard.di.NetworkAvailabilityCheckerModule;
import com.pelnorel.android.shard.di.NotificationManagerModule;
import com.pelnorel.android.shard.di.PeriodicalUpdaterModule;
import com.pelnorel.android.shard.di.PermissionModule;
import com.pelnorel.android.shard.di.PreRegisterUrlBuilderModule;
import com.pelnorel.android.shard.di.PushNotificationRegisterServiceModule;
import com.pelnorel.android.shard.di.SimpleInvitationApiDataSourceModule;
import com.pelnorel.android.shard.di.TDUtilsModule;
import com.pelnorel.android.shard.di.UpdaterServiceModule;
import com.pelnorel.android.shard.di.UsageSurveyApiDataSourceModule;
import com.pelnorel.android.shard.di.UserAgentProviderModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public abstract class Hilt_CwApplication extends Application implements GeneratedComponentManager {
  /**
   * The supplier runs only when the manager first needs the component. ApplicationComponentManager
   * keeps the result, so the module objects below are made once for this application instance.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public final Object get() {
        // The builder serves only as a holder for module references. Its own build step is never
        // used, because the SingletonCImpl constructor is called directly at the end.
        DaggerCwApplication_HiltComponents_SingletonC$Builder builder = new DaggerCwApplication_HiltComponents_SingletonC$Builder();
        // Wraps this Application so bindings that need the application Context can get it. It is
        // not a builder field and gets no null check.
        ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_CwApplication.this);
        // Modules not set on the builder fall back to default instances.
        if (builder.abTestingModule == null) {
          // Each check keeps a module already present on the builder and creates a no-argument
          // default only when the field is null. The same pattern repeats for every module below.
          builder.abTestingModule = new ABTestingModule();
        }
        if (builder.accountPlanProviderModule == null) {
          builder.accountPlanProviderModule = new AccountPlanProviderModule();
        }
        if (builder.activityLifecycleManagerModule == null) {
          builder.activityLifecycleManagerModule = new ActivityLifecycleManagerModule();
        }
        if (builder.adminApiUrlProviderModule == null) {
          builder.adminApiUrlProviderModule = new AdminApiUrlProviderModule();
        }
        if (builder.apiModule == null) {
          builder.apiModule = new ApiModule();
        }
        if (builder.appLoggerModule == null) {
          builder.appLoggerModule = new AppLoggerModule();
        }
        if (builder.assetManagerModule == null) {
          builder.assetManagerModule = new AssetManagerModule();
        }
        if (builder.authorizationServiceModule == null) {
          builder.authorizationServiceModule = new AuthorizationServiceModule();
        }
        if (builder.authorizationTokenProviderModule == null) {
          builder.authorizationTokenProviderModule = new AuthorizationTokenProviderModule();
        }
        if (builder.browserLauncherModule == null) {
          builder.browserLauncherModule = new BrowserLauncherModule();
        }
        if (builder.buildConfigModule == null) {
          builder.buildConfigModule = new BuildConfigModule();
        }
        if (builder.buildProviderModule == null) {
          builder.buildProviderModule = new BuildProviderModule();
        }
        if (builder.canceledUserProviderModule == null) {
          builder.canceledUserProviderModule = new CanceledUserProviderModule();
        }
        if (builder.pelnorelMessageFormatterModule == null) {
          builder.pelnorelMessageFormatterModule = new PelnorelMessageFormatterModule();
        }
        if (builder.contactSuggestApiDataSourceModule == null) {
          builder.contactSuggestApiDataSourceModule = new ContactSuggestApiDataSourceModule();
        }
        if (builder.cookieHelperModule == null) {
          builder.cookieHelperModule = new CookieHelperModule();
        }
        if (builder.cookieManagerFactoryModule == null) {
          builder.cookieManagerFactoryModule = new CookieManagerFactoryModule();
        }
        if (builder.cwDateUtilsModule == null) {
          builder.cwDateUtilsModule = new CwDateUtilsModule();
        }
        if (builder.daoModule == null) {
          builder.daoModule = new DaoModule();
        }
        if (builder.dataSourceErrorHandlerModule == null) {
          builder.dataSourceErrorHandlerModule = new DataSourceErrorHandlerModule();
        }
        if (builder.databaseModule == null) {
          builder.databaseModule = new DatabaseModule();
        }
        // DispatcherModule comes from the core coroutines package. Hilt_MainActivity$1 later reads
        // singletonCImpl.dispatcherModule to get its IO dispatcher.
        if (builder.dispatcherModule == null) {
          builder.dispatcherModule = new DispatcherModule();
        }
        if (builder.domainServiceModule == null) {
          builder.domainServiceModule = new DomainServiceModule();
        }
        if (builder.errorHandlerModule == null) {
          builder.errorHandlerModule = new ErrorHandlerModule();
        }
        if (builder.fileCacheServiceModule == null) {
          builder.fileCacheServiceModule = new FileCacheServiceModule();
        }
        // FileProviderModule and InAppUpdateModule come from feature packages, but they are filled
        // in the same way as the modules from the di package.
        if (builder.fileProviderModule == null) {
          builder.fileProviderModule = new FileProviderModule();
        }
        // Although its name ends in Service, this type fills a module slot and gets a default like
        // the others.
        if (builder.fileUploadLocalNotificationService == null) {
          builder.fileUploadLocalNotificationService = new FileUploadLocalNotificationService();
        }
        if (builder.fileUploadServiceModule == null) {
          builder.fileUploadServiceModule = new FileUploadServiceModule();
        }
        if (builder.firebaseCrashlyticsModule == null) {
          builder.firebaseCrashlyticsModule = new FirebaseCrashlyticsModule();
        }
        if (builder.getUpdaterModule == null) {
          builder.getUpdaterModule = new GetUpdaterModule();
        }
        if (builder.googleApiAvailabilityModule == null) {
          builder.googleApiAvailabilityModule = new GoogleApiAvailabilityModule();
        }
        if (builder.imageResizerModule == null) {
          builder.imageResizerModule = new ImageResizerModule();
        }
        if (builder.inAppMessagingUtilsModule == null) {
          builder.inAppMessagingUtilsModule = new InAppMessagingUtilsModule();
        }
        if (builder.inAppUpdateModule == null) {
          builder.inAppUpdateModule = new InAppUpdateModule();
        }
        if (builder.initializeHelperModule == null) {
          builder.initializeHelperModule = new InitializeHelperModule();
        }
        if (builder.interceptorModule == null) {
          builder.interceptorModule = new InterceptorModule();
        }
        if (builder.javaNetCookieJarModule == null) {
          builder.javaNetCookieJarModule = new JavaNetCookieJarModule();
        }
        if (builder.localeModule == null) {
          builder.localeModule = new LocaleModule();
        }
        if (builder.loginServiceModule == null) {
          builder.loginServiceModule = new LoginServiceModule();
        }
        if (builder.mapperModule == null) {
          builder.mapperModule = new MapperModule();
        }
        if (builder.meModule == null) {
          builder.meModule = new MeModule();
        }
        if (builder.mediaHelperModule == null) {
          builder.mediaHelperModule = new MediaHelperModule();
        }
        if (builder.messageReadTrackerModule == null) {
          builder.messageReadTrackerModule = new MessageReadTrackerModule();
        }
        if (builder.networkAvailabilityCheckerModule == null) {
          builder.networkAvailabilityCheckerModule = new NetworkAvailabilityCheckerModule();
        }
        if (builder.notificationManagerModule == null) {
          builder.notificationManagerModule = new NotificationManagerModule();
        }
        if (builder.periodicalUpdaterModule == null) {
          builder.periodicalUpdaterModule = new PeriodicalUpdaterModule();
        }
        if (builder.permissionModule == null) {
          builder.permissionModule = new PermissionModule();
        }
        if (builder.preRegisterUrlBuilderModule == null) {
          builder.preRegisterUrlBuilderModule = new PreRegisterUrlBuilderModule();
        }
        if (builder.pushNotificationRegisterServiceModule == null) {
          builder.pushNotificationRegisterServiceModule = new PushNotificationRegisterServiceModule();
        }
        if (builder.simpleInvitationApiDataSourceModule == null) {
          builder.simpleInvitationApiDataSourceModule = new SimpleInvitationApiDataSourceModule();
        }
        if (builder.tdUtilsModule == null) {
          builder.tdUtilsModule = new TDUtilsModule();
        }
        if (builder.updaterServiceModule == null) {
          builder.updaterServiceModule = new UpdaterServiceModule();
        }
        if (builder.usageSurveyApiDataSourceModule == null) {
          builder.usageSurveyApiDataSourceModule = new UsageSurveyApiDataSourceModule();
        }
        if (builder.userAgentProviderModule == null) {
          builder.userAgentProviderModule = new UserAgentProviderModule();
        }
        // Arguments must follow the constructor's parameter order: 55 in all, the 54 builder
        // modules plus applicationContextModule in seventh place, between appLoggerModule and
        // assetManagerModule. Adding a module means adding a null check above and an argument at
        // the matching position here.
        return new DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl(builder.abTestingModule,
            builder.accountPlanProviderModule, builder.activityLifecycleManagerModule,
            builder.adminApiUrlProviderModule, builder.apiModule, builder.appLoggerModule, applicationContextModule,
            builder.assetManagerModule, builder.authorizationServiceModule, builder.authorizationTokenProviderModule,
            builder.browserLauncherModule, builder.buildConfigModule, builder.buildProviderModule,
            builder.canceledUserProviderModule, builder.pelnorelMessageFormatterModule,
            builder.contactSuggestApiDataSourceModule, builder.cookieHelperModule, builder.cookieManagerFactoryModule,
            builder.cwDateUtilsModule, builder.daoModule, builder.dataSourceErrorHandlerModule,
            builder.databaseModule, builder.dispatcherModule, builder.domainServiceModule, builder.errorHandlerModule,
            builder.fileCacheServiceModule, builder.fileProviderModule, builder.fileUploadLocalNotificationService,
            builder.fileUploadServiceModule, builder.firebaseCrashlyticsModule, builder.getUpdaterModule,
            builder.googleApiAvailabilityModule, builder.imageResizerModule, builder.inAppMessagingUtilsModule,
            builder.inAppUpdateModule, builder.initializeHelperModule, builder.interceptorModule,
            builder.javaNetCookieJarModule, builder.localeModule, builder.loginServiceModule, builder.mapperModule,
            builder.meModule, builder.mediaHelperModule, builder.messageReadTrackerModule,
            builder.networkAvailabilityCheckerModule, builder.notificationManagerModule,
            builder.periodicalUpdaterModule, builder.permissionModule, builder.preRegisterUrlBuilderModule,
            builder.pushNotificationRegisterServiceModule, builder.simpleInvitationApiDataSourceModule,
            builder.tdUtilsModule, builder.updaterServiceModule, builder.usageSurveyApiDataSourceModule,
            builder.userAgentProviderModule);
      }
    });

  /**
   * Set to true before any field is assigned, so a second onCreate call on this instance skips
   * injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first call builds the component through the supplier, and later calls return the kept
    // instance.
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // CwApplication_GeneratedInjector declares no methods. The cast to SingletonCImpl two lines
      // down is what gives access to the providers, and the fields are then assigned directly
      // instead of through an injectMembers call.
      CwApplication_GeneratedInjector injector = (CwApplication_GeneratedInjector) componentManager.generatedComponent();
      CwApplication application = (CwApplication) this;
      DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = (DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl) injector;
      // These five fields take DoubleCheck.lazy over a provider, rather than an instance fetched now.
      // The raw Provider lets each provider of an implementation stand for the field's interface.
      application.migrateOldTokensUseCase = DoubleCheck.lazy((Provider) singletonCImpl.migrateOldTokensUseCaseProvider);
      application.applicationLifecycleState = DoubleCheck.lazy((Provider) singletonCImpl.applicationLifecycleStateProvider);
      application.getThemeUseCase = DoubleCheck.lazy((Provider) singletonCImpl.getThemeUseCaseProvider);
      application.preferenceInitializer = DoubleCheck.lazy((Provider) singletonCImpl.preferenceInitializerProvider);
      application.logger = DoubleCheck.lazy((Provider) singletonCImpl.loggerProvider);
      // Unlike the five lazy fields above, inAppUpdateService is fetched at once, so its provider
      // runs during onCreate.
      application.inAppUpdateService = (InAppUpdateService) singletonCImpl.inAppUpdateServiceProvider.get();
      // ShortcutBadgerInitializer is constructed directly with no arguments rather than taken from
      // the component, so no module supplies it.
      application.shortcutBadgerInitializer = new ShortcutBadgerInitializer();
    }
    // Injection finishes before Application.onCreate runs, so any work started from there sees the
    // fields already set.
    super.onCreate();
  }
}
