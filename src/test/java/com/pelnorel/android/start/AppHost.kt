package com.pelnorel.android.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of a start under Robolectric (on a device Android does this): it resolves the
 * launcher from the manifest, creates each activity the app starts and hands each result back to
 * the activity that asked for it, and stands in for the browser on the pages of the server
 * stand-in (it fills the sign-in form with [account] and hands the page's callback link back to
 * the app). It also reads what the screen on top shows and saves a picture of it.
 */
class AppHost(private val account: Pair<String, String>? = null) {

    private class Screen(val controller: ActivityController<out Activity>, val parent: Activity?) {
        val activity: Activity get() = controller.get()
        var gone = false
        var stopped = false
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<Screen>()
    private val browser = OkHttpClient.Builder().followRedirects(false).build()

    init {
        // Android binds the services the app binds to; Robolectric hands out no binder of its own
        bindable("com.google.firebase.sessions.SessionLifecycleService")
    }

    private fun bindable(name: String) {
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<android.app.Service>).create().get()
        val intent = Intent().setClassName(app, name)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /** The activity on top, the one the user sees. */
    val top: Activity? get() = screens.lastOrNull { !it.gone }?.activity

    /** Starts the app from its launcher, as the home screen does, and follows it. */
    fun launch(): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(main, null)
        return follow()
    }

    /** Opens [link] as a VIEW intent from outside the app (a tapped link) and follows the app. */
    fun open(link: String): Activity {
        deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return follow()
    }

    /** Taps the control that shows [label] on the screen on top (a view or a Compose node). */
    fun tap(label: String): Activity {
        val activity = checkNotNull(top)
        fun find(view: View): Boolean {
            if (!view.isShown) return false
            if (view is TextView && view.text?.toString().equals(label, ignoreCase = true)) {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                return (target ?: view).performClick()
            }
            if (view is ViewRootForTest) {
                val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) }
                }
                if (node != null) return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
            }
            return view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        }
        check(find(activity.window.decorView)) { "nothing shows \"$label\" on ${activity.javaClass.simpleName}: ${visibleText(activity)}" }
        return follow()
    }

    /**
     * FCM's part: hands a data message ([data]) to the app's messaging service as the FCM client
     * does on a device, then starts the services the app starts on it and follows the app.
     */
    fun push(data: Map<String, String>): Activity? {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        intent.setClassName(info.packageName, info.name).putExtra("google.message_id", "m" + System.nanoTime())
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<android.app.Service>, intent).create().get()
        // the message itself comes as the FCM client's RECEIVE intent
        (service as com.google.firebase.messaging.FirebaseMessagingService).handleIntent(intent.setAction("com.google.android.c2dm.intent.RECEIVE"))
        return followWithServices()
    }

    /** The user taps [pending] in a notification (its content or one of its actions), and the app follows. */
    fun tapNotification(pending: android.app.PendingIntent): Activity? {
        pending.send()
        return followWithServices()
    }

    private fun followWithServices(): Activity? {
        runServices()
        val screen = if (screens.any { !it.gone } || shadowOf(app).peekNextStartedActivity() != null) follow() else null
        runServices()
        return screen
    }

    private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /**
     * Android creates and starts the services of this app that the app starts (once each, then
     * hands them further start commands) and destroys those it stops, for [windowMs].
     */
    private fun runServices(windowMs: Long = 2_000) {
        val end = System.currentTimeMillis() + windowMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            services.entries.removeIf { (_, controller) ->
                shadowOf(controller.get()).isStoppedBySelf.also { if (it) controller.destroy() }
            }
            shadowOf(app).nextStoppedService?.component?.className?.let { services.remove(it)?.destroy() }
            val next = shadowOf(app).nextStartedService
            val name = next?.component?.takeIf { it.packageName == app.packageName }?.className
            if (name == null) { Thread.sleep(25); continue }
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<android.app.Service>, next).create()
            }
            controller.withIntent(next).startCommand(0, 1)
        }
    }

    /** Starts the app and signs in with [account] through the app's own sign-in screens. */
    fun signIn(): Activity {
        checkNotNull(account) { "no account to sign in with" }
        launch()
        return tap("LOG IN")
    }

    /** Signs in and answers the first-run notification question, landing on the room list. */
    fun signInToTop(): Activity {
        signIn()
        if (top?.javaClass?.simpleName == "PushNotificationSuggestActivity") tap("NEXT")
        return checkNotNull(top)
    }

    /** Runs the app until it is quiet (nothing started or finished for [quietMs]), at most [timeoutMs]. */
    fun follow(quietMs: Long = 2_000, timeoutMs: Long = 60_000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            connectNetworkCallbacks()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            when {
                next != null -> handle(next)
                closeFinished() -> Unit
                System.currentTimeMillis() - quietSince > quietMs -> break
                else -> { Thread.sleep(25); continue }
            }
            quietSince = System.currentTimeMillis()
        }
        return checkNotNull(top) { "no activity is left" }
    }

    private val connected = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** Android tells each network callback the app registers about the network the device is on. */
    private fun connectNetworkCallbacks() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork ?: return
        shadowOf(manager).networkCallbacks.filter { connected.add(it) }.forEach { it.onAvailable(network) }
    }

    private fun handle(intent: Intent) {
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) }
        when {
            target != null && target.packageName == app.packageName -> start(intent.setComponent(target), top)
            intent.action == Intent.ACTION_VIEW && intent.data?.scheme in setOf("http", "https") -> browse(intent.data!!)
            intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> answerPermissions()
            else -> println("[host] nothing on this device handles $intent")
        }
    }

    private fun start(intent: Intent, parent: Activity?) {
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        val reuse = screens.lastOrNull { !it.gone && it.activity.javaClass.name == info.name }
        if (reuse != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            // singleTop/singleTask: the running instance gets the intent; what was above it closes
            screens.filter { !it.gone && screens.indexOf(it) > screens.indexOf(reuse) }.forEach { close(it) }
            if (reuse.stopped) reuse.controller.newIntent(intent).restart().start().resume()
            else reuse.controller.pause().newIntent(intent).resume()
            reuse.stopped = false
            return
        }
        stopTop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        screens += Screen(Robolectric.buildActivity(cls, intent).setup(), parent)
    }

    /** What the user answers when the app asks for permissions. */
    var grantsPermissions = true

    /** The system's permission dialog: the user answers, and the activity that asked gets the result. */
    private fun answerPermissions() {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        val names = request.requestedPermissions
        if (grantsPermissions) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val answer = if (grantsPermissions) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { answer })
    }

    private fun stopTop() {
        screens.lastOrNull { !it.gone && !it.stopped }?.let { it.controller.pause().stop(); it.stopped = true }
    }

    /** Closes the finished activities, handing their results back; true when any closed. */
    private fun closeFinished(): Boolean {
        val finished = screens.filter { !it.gone && it.activity.isFinishing }
        finished.forEach { close(it) }
        if (finished.isNotEmpty()) screens.lastOrNull { !it.gone }?.let {
            if (it.stopped) it.controller.restart().start().resume()
            it.stopped = false
        }
        return finished.isNotEmpty()
    }

    private fun close(screen: Screen) {
        screen.gone = true
        val done = shadowOf(screen.activity)
        screen.parent?.takeIf { !it.isFinishing }?.let { parent ->
            // only an activity started for a result gets one
            runCatching { shadowOf(parent).receiveResult(screen.controller.intent, done.resultCode, done.resultIntent) }
        }
        if (screen.stopped) screen.controller.destroy() else screen.controller.pause().stop().destroy()
    }

    /** Hands a link to the activity of this app that its manifest declares for it. */
    private fun deliver(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: return println("[host] nothing on this device handles $intent")
        start(intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null)
    }

    /**
     * The browser's part: it comes to the front, loads the page, fills in a sign-in form, and
     * follows redirects; a link back into the app goes to the app, else the user comes back.
     */
    private fun browse(uri: Uri) {
        stopTop()
        if (!load(uri)) screens.lastOrNull { !it.gone }?.let { it.controller.restart().start().resume(); it.stopped = false }
    }

    private var formFilled = false

    private fun load(uri: Uri): Boolean {
        var url = uri.toString()
        var form: FormBody? = null
        repeat(10) {
            val request = Request.Builder().url(url).apply { form?.let { post(it) } }.build()
            browser.newCall(request).execute().use { response ->
                val location = response.header("Location")
                if (response.isRedirect && location != null) {
                    val next = url.toHttpUrl().resolve(location)?.toString() ?: location
                    if (!next.startsWith("http")) return deliver(Intent(Intent.ACTION_VIEW, Uri.parse(next))).let { true }
                    url = next
                    form = null
                    return@repeat
                }
                val page = response.body?.string().orEmpty()
                println("[browser] ${response.code} $url: " + TITLE.find(page)?.groupValues?.get(1).orEmpty())
                // the user fills in the form once; a page that comes back asks the test, not the user
                if (form != null || account == null || formFilled || "name=\"password\"" !in page) return false
                formFilled = true
                form = FormBody.Builder().apply {
                    HIDDEN.findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
                    add("email", account.first)
                    add("password", account.second)
                }.build()
            }
        }
        return false
    }

    /** The text the screen on top shows: its visible text views and its Compose texts, in order. */
    fun visibleText(activity: Activity = top!!): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out.filter { it.isNotBlank() }
    }

    /** Saves a picture of the screen on top as PNG (Robolectric's native graphics draw it). */
    fun screenshot(file: File, activity: Activity = top!!): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private companion object {
        val TITLE = Regex("<title>(.*?)</title>", RegexOption.IGNORE_CASE)
        val HIDDEN = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"")
    }
}
