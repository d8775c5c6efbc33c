package com.pelnorel.android.start

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.Instrumentation
import android.app.KeyguardManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.lang.reflect.Method
import java.net.URL
import java.util.UUID
import kotlin.concurrent.thread
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDownloadManager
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
        // each test is a new process: what the app keeps in statics starts over, for this test's app
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("com.quavavio.android.QuavaVio").getField("sharedInstance").set(null, null)
        loader.loadClass("io.agora.rtc2.RtcEngine").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        loader.loadClass("com.pelnorel.android.shard.service.CwLiveService").getDeclaredField("isRunning").apply { isAccessible = true }.setBoolean(null, false)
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

/**
 * Back that no callback of the app's takes: Android asks the activity to finish, and it finishes
 * through finishAfterTransition() and its own finish() (Robolectric's shadow only marks it finished).
 */
@Implements(Activity::class)
class HostActivity : ShadowActivity() {
    @Implementation
    override fun onBackPressed() {
        realActivity.finishAfterTransition()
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

/**
 * Android's download manager (Robolectric's shadow only records the request): it fetches the
 * enqueued request's URI into its destination apart from the app, marks it successful and
 * broadcasts ACTION_DOWNLOAD_COMPLETE with its id to the app.
 */
@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val id = super.enqueue(request)
        val shadow = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        thread {
            val target = File(checkNotNull(shadow.destination.path)).apply { parentFile?.mkdirs() }
            val connection = URL(shadow.uri.toString()).openConnection()
            shadow.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
            connection.getInputStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            shadow.totalSize = target.length()
            shadow.bytesSoFar = target.length()
            shadow.status = DownloadManager.STATUS_SUCCESSFUL
            val app = RuntimeEnvironment.getApplication()
            val done = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
            Handler(Looper.getMainLooper()).post { app.sendBroadcast(done) }
        }
        return id
    }
}

/** Google Play services is on the device, up to date (without it its availability check answers SERVICE_INVALID). */
@Implements(GoogleApiAvailabilityLight::class)
class HostPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}

/**
 * The FCM client's part that Play services does: it hands the app this install's registration
 * token, the one the server sends the FCM messages to that [AppHost.push] delivers.
 */
@Implements(FirebaseMessaging::class)
class HostFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        private var install: Pair<Application, String>? = null

        /** This install's token: made when the app first asks for it, a new one for each install (each test's application). */
        val token: String
            get() {
                val app = RuntimeEnvironment.getApplication()
                return install?.takeIf { it.first === app }?.second ?: UUID.randomUUID().toString().also { install = app to it }
            }
    }
}
