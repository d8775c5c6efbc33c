/*
 * Holds app-wide lifecycle flags (resumed, inForeground, locked, started) and an insertion-ordered
 * set of pending fragments. isUnlocked reads locked while holding the instance monitor.
 * trackingService is lateinit and must be assigned before remoteNotificationTracker is first read,
 * because the lazy builds the tracker from it. fragmentLifecycleCallbacks logs a Firebase
 * screen_view event, named after the fragment's simple class name, each time a matching fragment
 * is attached.
 */
package com.pelnorel.android.shard.application

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.tracker.generated.RemoteNotificationTracker
import com.google.firebase.analytics.FirebaseAnalytics

class ApplicationLifecycleStateImpl(
    internal val context: Context,
    internal val authorizationService: AuthorizationServiceImpl,
    internal val passCodeUtils: PassCodeUtils,
    internal val tdUtils: TDUtils
) : ApplicationLifecycleState {

    lateinit var trackingService: TrackingService

    internal val remoteNotificationTracker by lazy {
        RemoteNotificationTracker(trackingService)
    }

    internal var resumed = false
    internal var inForeground = false
    internal var locked = false
    internal var started = false
    /**
     * A LinkedHashSet keeps insertion order and ignores duplicate additions.
     */
    internal val pendingFragments = LinkedHashSet<Any>()

    /**
     * Runs under the monitor of this instance, so it is serialized with any other synchronized
     * member of this object.
     */
    @Synchronized
    override fun isUnlocked(): Boolean {
        return !locked
    }

    internal val fragmentLifecycleCallbacks by lazy {
        // 各画面の表示タイミングを計測するために準備
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {
                // canonicalName is null for anonymous and local classes, so those fragments are
                // never logged.
                if (fragment.javaClass.canonicalName?.contains("com.pelnorel.android.shard") == true) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment.javaClass.simpleName)
                    FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle)
                }
            }
        }
    }

    companion object
}
