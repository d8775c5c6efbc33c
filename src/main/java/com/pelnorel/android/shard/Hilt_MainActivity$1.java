/*
 * Injects MainActivity's fields once a context is available; Hilt_MainActivity registers this
 * listener in its constructor. It casts the activity component to ActivityCImpl, reaches the
 * singleton component through it, and assigns most fields from singleton providers. The deep link
 * handler is instead built new from the host activity and a Room DAO, and the dispatcher comes
 * from a static method of DispatcherModule_ProvidesDispatchersIOFactory. The activity's injected
 * flag limits this to one run per activity instance.
 */
package com.pelnorel.android.shard;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory;
import com.pelnorel.android.feature.common.domainservice.TrackingService;
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker;
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService;
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl;
import com.pelnorel.android.shard.application.ApplicationLifecycleState;
import com.pelnorel.android.shard.tracker.Tracker;
import com.pelnorel.android.shard.ui.deeplink.impl.DeepLinkHandlerImpl;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  /** The MainActivity instance created from Hilt_MainActivity. */
  public final Hilt_MainActivity activity;

  @Override
  public final void onContextAvailable(final Context context) {
    Hilt_MainActivity hiltActivity = this.activity;
    // The listener can fire again for the same activity, and the flag turns any later call into a
    // no-op.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) hiltActivity.generatedComponent();
      MainActivity mainActivity = (MainActivity) hiltActivity;
      // MainActivity_GeneratedInjector declares nothing, so this cast is what exposes the host
      // activity and the singleton component.
      DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = (DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl) injector;
      DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = activityCImpl.singletonCImpl;
      mainActivity.applicationLifecycleState = (ApplicationLifecycleState) singletonCImpl.applicationLifecycleStateProvider.get();
      RoomDaoImpl roomDao = activityCImpl.singletonCImpl.roomDaoImpl();
      Activity hostActivity = activityCImpl.activity;
      // A new handler is built for each injection and tied to this activity, so it is not shared
      // between activities.
      DeepLinkHandlerImpl deepLinkHandler = new DeepLinkHandlerImpl(hostActivity, roomDao);
      mainActivity.deepLinkHandler = deepLinkHandler;
      mainActivity.securePrefs = singletonCImpl.securePreferencesProvider.get();
      mainActivity.networkAvailabilityChecker = (NetworkAvailabilityChecker) singletonCImpl.networkAvailabilityCheckerProvider.get();
      mainActivity.tracker = (Tracker) singletonCImpl.trackerProvider.get();
      mainActivity.inAppUpdateService = (InAppUpdateService) singletonCImpl.inAppUpdateServiceProvider.get();
      mainActivity.trackingService = (TrackingService) singletonCImpl.tdTrackingServiceProvider.get();
      // Called on each injection with the module the singleton component holds, rather than read
      // from a provider.
      mainActivity.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule);
    }
  }
}
