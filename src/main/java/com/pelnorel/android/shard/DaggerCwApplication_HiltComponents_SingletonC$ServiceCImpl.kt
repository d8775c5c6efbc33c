/*
 * Service-level component that fills the injectable properties of three service classes. Each
 * public inject() overload delegates to a private helper, which assigns every property from the
 * singleton component and returns the same instance. A property comes either from a provider's
 * get() or from a method called on the singleton component. Nothing is cached here, because the
 * component holds only its singleton parent; whether a dependency is shared between services
 * therefore depends on the singleton component's providers.
 */
package com.pelnorel.android.shard

import android.content.SharedPreferences
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.service.IncomingCwLiveService
import com.pelnorel.android.shard.service.live.CwLiveEventNotifier
import com.pelnorel.android.shard.service.live.CwLiveReceiveEventNotifier
import com.pelnorel.android.shard.service.live.IncomingLiveFinishEventNotifier
import com.pelnorel.android.shard.service.pushnotification.CwPushNotificationListenerService
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventNotifier
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.receiver.CwLiveReceiveEventReceiver

internal class `DaggerCwApplication_HiltComponents_SingletonC$ServiceCImpl`(
        private val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `CwApplication_HiltComponents$ServiceC`() {
    /**
     * Overload resolution on the parameter type picks which helper runs; the helpers' return
     * values are discarded.
     */
    override fun inject(incomingCwLiveService: IncomingCwLiveService) {
        injectIncomingCwLiveService(incomingCwLiveService)
    }

    override fun inject(cwPushNotificationListenerService: CwPushNotificationListenerService) {
        injectCwPushNotificationListenerService(cwPushNotificationListenerService)
    }

    override fun inject(cwLiveService: CwLiveService) {
        injectCwLiveService(cwLiveService)
    }

    private fun injectIncomingCwLiveService(instance: IncomingCwLiveService): IncomingCwLiveService {
        instance.incomingLiveFinishEventNotifier = singletonCImpl.incomingLiveFinishEventServiceProvider.get()
        // Filled from the same provider that supplies cwLiveReceiveEventNotifier to
        // CwPushNotificationListenerService below, so both services receive whatever object that
        // provider returns.
        instance.cwLiveReceiveEventReceiver = singletonCImpl.cwLiveReceiveEventServiceProvider.get()
        return instance
    }

    /**
     * Assigns fourteen properties, each resolved at injection time, some through provider get()
     * calls and others through direct methods such as pushNotificationRegisterServiceImpl().
     */
    private fun injectCwPushNotificationListenerService(`instance`: CwPushNotificationListenerService): CwPushNotificationListenerService {
        instance.pushNotificationRegisterService = singletonCImpl.pushNotificationRegisterServiceImpl()
        instance.updateEventNotifier = singletonCImpl.pushNotificationEventServiceProvider.get()
        instance.cwLiveReceiveEventNotifier = singletonCImpl.cwLiveReceiveEventServiceProvider.get()
        instance.multiAccountUseCase = singletonCImpl.multiAccountUseCaseImpl()
        instance.authorizationService = singletonCImpl.authorizationServiceImpl()
        instance.planRepository = singletonCImpl.planRepositoryProvider.get()
        instance.accountRepository = singletonCImpl.accountRepositoryProvider.get()
        instance.accountDao = singletonCImpl.accountDaoImpl()
        // Plain and secure preferences come from two separate providers.
        instance.sharedPrefs = singletonCImpl.sharedPreferencesProvider.get()
        instance.securePrefs = singletonCImpl.securePreferencesProvider.get()
        instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get()
        instance.buildConfigProvider = singletonCImpl.buildConfigProviderImpl()
        instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
        instance.logger = singletonCImpl.loggerProvider.get()
        return instance
    }

    /**
     * Assigns seven properties; logger and accountRepository come from the same providers used for
     * the push notification service.
     */
    private fun injectCwLiveService(`instance`: CwLiveService): CwLiveService {
        instance.cwLiveEventNotifier = singletonCImpl.cwLiveEventServiceProvider.get()
        instance.getCurrentUserUseCase = singletonCImpl.getCurrentUserUseCaseImpl()
        instance.userDao = singletonCImpl.userDaoImpl()
        instance.tracker = singletonCImpl.trackerProvider.get()
        instance.logger = singletonCImpl.loggerProvider.get()
        // The IO dispatcher comes from the factory's provideIoDispatcher called with the singleton
        // component's dispatcherModule on each injection, not from a cached provider.
        instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
        instance.accountRepository = singletonCImpl.accountRepositoryProvider.get()
        return instance
    }
}
