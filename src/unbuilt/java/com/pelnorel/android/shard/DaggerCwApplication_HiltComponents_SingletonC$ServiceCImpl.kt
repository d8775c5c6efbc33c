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

/**
 * Field injector for three service classes. Every injected value comes from the singleton
 * component.
 */
class `DaggerCwApplication_HiltComponents_SingletonC$ServiceCImpl`(
        private val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `CwApplication_HiltComponents$ServiceC`() {
    /**
     * Kotlin picks the inject overload by the static type of the argument, and each overload has
     * its own helper.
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

    /**
     * Fills fields on the given instance in place and returns that same instance.
     */
    private fun injectIncomingCwLiveService(instance: IncomingCwLiveService): IncomingCwLiveService {
        instance.incomingLiveFinishEventNotifier = singletonCImpl.incomingLiveFinishEventNotifierProvider.get() as IncomingLiveFinishEventNotifier
        instance.cwLiveReceiveEventReceiver = singletonCImpl.cwLiveReceiveEventReceiverProvider.get() as CwLiveReceiveEventReceiver
        return instance
    }

    private fun injectCwPushNotificationListenerService(`instance`: CwPushNotificationListenerService): CwPushNotificationListenerService {
        // A new push notification register service is created on each injection instead of being
        // taken from a provider.
        instance.pushNotificationRegisterService = `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`.createPushNotificationRegisterService(singletonCImpl)
        instance.pushNotificationEventNotifier = singletonCImpl.pushNotificationEventNotifierProvider.get() as PushNotificationEventNotifier
        instance.cwLiveReceiveEventNotifier = singletonCImpl.cwLiveReceiveEventNotifierProvider.get() as CwLiveReceiveEventNotifier
        // multiAccountUseCaseProvider is cast to the singleton component's SwitchingProvider
        // before get(). A provider of any other type fails here with ClassCastException.
        instance.multiAccountUseCase = (singletonCImpl.multiAccountUseCaseProvider as `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider<*>).get() as MultiAccountUseCase
        instance.authorizationService = singletonCImpl.getAuthorizationService()
        instance.planRepository = singletonCImpl.planRepositoryProvider.get() as PlanRepository
        instance.accountRepository = singletonCImpl.accountRepositoryFactory.get() as AccountRepository
        instance.accountDao = singletonCImpl.getAccountDao()
        // sharedPrefs and securePrefs come from two separate providers, so they can be different
        // SharedPreferences instances.
        instance.sharedPrefs = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
        instance.securePrefs = singletonCImpl.appSharedPreferencesProvider.get() as SharedPreferences
        instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get() as ApplicationLifecycleState
        instance.buildConfigProvider = singletonCImpl.getBuildConfigProvider()
        instance.trackingService = singletonCImpl.trackingServiceProvider.get() as TrackingService
        instance.logger = singletonCImpl.fileRepositoryProvider.get() as Logger
        return instance
    }

    private fun injectCwLiveService(`instance`: CwLiveService): CwLiveService {
        instance.cwLiveEventNotifier = singletonCImpl.cwLiveEventNotifierProvider.get() as CwLiveEventNotifier
        instance.getCurrentUserUseCase = singletonCImpl.getCurrentUserUseCase()
        instance.userDao = singletonCImpl.getUserDao()
        instance.tracker = singletonCImpl.trackerProvider.get() as Tracker
        instance.logger = singletonCImpl.fileRepositoryProvider.get() as Logger
        // The IO dispatcher is requested from the factory, using the singleton's dispatcherModule,
        // on every injection.
        instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
        instance.accountRepository = singletonCImpl.accountRepositoryFactory.get() as AccountRepository
        return instance
    }
}
