package com.pelnorel.android.start

import android.app.Activity
import android.app.Instrumentation
import android.app.KeyguardManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowKeyguardManager

/**
 * Robolectric as Android starts the app's process: the content providers its manifest declares
 * (FirebaseInitProvider, FileProvider) are installed before the Application's onCreate, and the
 * process has a default handler for uncaught exceptions before the app's crash reporter wraps it
 * (with none, Crashlytics ends the whole test JVM on an exception a background thread throws).
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("[host] uncaught in ${thread.name}: ")
                e.printStackTrace()
            }
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** Android accepts no callback for a keyguard dismissal and then tells nobody (Robolectric's shadow calls it). */
@Implements(KeyguardManager::class)
class HostKeyguardManager : ShadowKeyguardManager() {
    @Implementation
    override fun requestDismissKeyguard(activity: Activity, callback: KeyguardManager.KeyguardDismissCallback?) {
        if (callback != null) super.requestDismissKeyguard(activity, callback)
    }
}

/** The services of the app that Android runs: one instance each, whether started or bound. */
object HostServices {
    val running = mutableMapOf<String, ServiceController<out Service>>()
}

/**
 * Android binds a service of the app to a screen that binds it: the running instance (else a new
 * one) hands its binder to the connection, on the main thread. Robolectric hands out no binder of
 * its own.
 */
@Implements(Instrumentation::class)
class HostInstrumentation : ShadowInstrumentation() {
    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, flags: Int): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == app.packageName }
            ?: return super.bindService(intent, serviceConnection, flags)
        @Suppress("UNCHECKED_CAST")
        val controller = HostServices.running.getOrPut(info.name) { Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create() }
        val binder = controller.get().onBind(intent)
        Handler(Looper.getMainLooper()).post { serviceConnection.onServiceConnected(ComponentName(info.packageName, info.name), binder) }
        return true
    }

    /** Android tells a connection nothing when the app unbinds it (Robolectric calls onServiceDisconnected). */
    override fun unbindService(serviceConnection: ServiceConnection) {
        setUnbindServiceCallsOnServiceDisconnected(false)
        super.unbindService(serviceConnection)
    }
}
