package com.pelnorel.android.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.navigation.NavigationBarView
import java.io.File
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of a start under Robolectric (on a device Android does this): it resolves the
 * launcher from the manifest, creates each activity the app starts and hands each result back to
 * the activity that asked for it, and stands in for the browser on the pages of the server
 * stand-in (it fills the sign-in form with [account] and hands the page's callback link back to
 * the app). It also reads what the screen on top shows and saves a picture of it.
 */
class AppHost(account: Pair<String, String>? = null) {

    /** The account the user signs in with on the next sign-in page; [name] too on a sign-up page. */
    var account = account
        set(value) { field = value; formFilled = false }
    var name: String? = null

    private class Screen(val controller: ActivityController<out Activity>, val parent: Activity?) {
        val activity: Activity get() = controller.get()
        var gone = false
        var stopped = false
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<Screen>()
    private val browser = OkHttpClient.Builder().followRedirects(false).build()

    init {
        // the device has been up a while before the app starts (the app's throttles let a first event through only then)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(10))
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

    /** Starts [intent] (one of the app's screens) over the screen on top, as the app does, and follows it. */
    fun show(intent: Intent): Activity {
        start(intent.setPackage(app.packageName).setClassName(app, intent.component?.className ?: error("no screen in $intent")), top)
        return follow()
    }

    /**
     * Taps (or with [long], long-presses) the control that shows [label] on the screen on top, or
     * reads it out (an icon-only control): a view, a dialog's button or list row, or a Compose node.
     */
    fun tap(label: String, long: Boolean = false): Activity {
        val activity = checkNotNull(top)
        // a label written the same way wins over one in other letter case (a tab "Invite" and a button "INVITE"); a
        // label that no control takes (a title) is tapped only when nothing else shows it
        // a control that is not enabled takes no tap: the test fails there, as the user could not go on
        fun enabled(yes: Boolean) = check(yes) { "\"$label\" is not enabled on ${activity.javaClass.simpleName}" }
        fun find(view: View, strict: Boolean, anyCase: Boolean = true): Boolean {
            if (!view.isShown) return false
            val text = (view as? TextView)?.text
            if (text?.toString().equals(label, anyCase) || view.contentDescription?.toString().equals(label, anyCase)) {
                // a link in the text takes the tap (the text's movement method hands it on)
                val spanned = text as? android.text.Spanned
                spanned?.getSpans(0, spanned.length, android.text.style.ClickableSpan::class.java)
                    ?.firstOrNull()
                    ?.let { enabled(view.isEnabled); it.onClick(view); return true }
                var target: View? = view
                while (target != null && !(if (long) target.isLongClickable else target.isClickable)) {
                    // a row of a list (a dialog's choices) is clicked through its list
                    val list = target.parent as? AdapterView<*>
                    if (list != null && !long) return list.getPositionForView(target).let {
                        enabled(list.isEnabled && (list.adapter as? android.widget.ListAdapter)?.isEnabled(it) != false)
                        list.performItemClick(target, it, list.getItemIdAtPosition(it))
                    }
                    target = target.parent as? View
                }
                if (target != null || !strict) return (target ?: view).let { enabled(it.isEnabled); if (long) it.performLongClick() else if (target == null) touch(view) || view.performClick() else it.performClick() }
            }
            if (view is ViewRootForTest) {
                val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, anyCase) } ||
                            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(label, anyCase) })
                }
                if (node != null) {
                    enabled(SemanticsProperties.Disabled !in node.config)
                    return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
                }
            }
            return view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it), strict, anyCase) }
        }
        check(windows().any { find(it, true, false) } || windows().any { find(it, true) } || windows().any { find(it, false) }) { "nothing shows \"$label\" on ${activity.javaClass.simpleName}: ${visibleText(activity)}" }
        return follow()
    }

    /** Taps the bottom tab titled [label] (unselected tabs show only their icon). */
    fun tab(label: String): Activity {
        val activity = checkNotNull(top)
        fun find(view: View): NavigationBarView? = view as? NavigationBarView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val bar = checkNotNull(find(activity.window.decorView)) { "no tab bar on ${activity.javaClass.simpleName}" }
        val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title.toString().equals(label, ignoreCase = true) }
        bar.findViewById<View>(item.itemId).performClick()
        return follow()
    }

    /**
     * Taps the row [id] of the screen on top. The settings and account layouts keep their rows as
     * Flow helpers with no label of their own (a touch on the row's area goes to the Flow).
     */
    fun tapRow(id: Int): Activity {
        val activity = checkNotNull(top)
        checkNotNull(activity.findViewById<View>(id)) { "no row $id on ${activity.javaClass.simpleName}" }.performClick()
        return follow()
    }

    /** Another app hands [intent] (a share) to this app, as the system's chooser does, and follows the app. */
    fun receive(intent: Intent): Activity {
        deliver(intent)
        return follow()
    }

    /** The user presses the system back button on the screen on top. */
    fun back(): Activity {
        val activity = checkNotNull(top)
        if (activity is androidx.activity.ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity.finish()
        return follow()
    }

    /** Picks the item titled [label] from the options menu of the screen on top (action bar or overflow). */
    fun menu(label: String): Activity {
        val activity = checkNotNull(top)
        val menu = MenuBuilder(activity)
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        val items = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        val item = checkNotNull(items.firstOrNull { it.title?.toString().equals(label, ignoreCase = true) }) {
            "no menu item \"$label\" on ${activity.javaClass.simpleName}: ${items.map { it.title }}"
        }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
        return follow()
    }

    /** Picks [label] in the drop-down list (a spinner) on the screen on top. */
    fun choose(label: String): Activity {
        val activity = checkNotNull(top)
        fun find(view: View): Boolean {
            if (!view.isShown) return false
            if (view is AdapterView<*> && view.adapter != null) {
                val adapter = view.adapter
                val at = (0 until adapter.count).firstOrNull { runCatching { adapter.getItem(it)?.toString() }.getOrNull() == label }
                if (at != null) return true.also { view.setSelection(at) }
            }
            return view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        }
        check(find(activity.window.decorView)) { "no list offers \"$label\" on ${activity.javaClass.simpleName}" }
        return follow()
    }

    /**
     * Types [text] into the focused text field of the screen on top (else its first shown one, a
     * dialog's first; else a Compose text field); with [send], presses the keyboard's action key.
     */
    fun type(text: String, send: Boolean = false): Activity {
        val activity = checkNotNull(top)
        fun fields(view: View): List<EditText> = when {
            !view.isShown -> emptyList()
            view is EditText -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
        val field = windows().dropLast(1).firstNotNullOfOrNull { fields(it).firstOrNull() }
            ?: activity.currentFocus as? EditText ?: fields(activity.window.decorView).firstOrNull()
        if (field == null) {
            fun roots(view: View): List<ViewRootForTest> = when {
                !view.isShown -> emptyList()
                view is ViewRootForTest -> listOf(view)
                view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
                else -> emptyList()
            }
            val node = windows().flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            checkNotNull(node) { "no text field on ${activity.javaClass.simpleName}" }.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        } else {
            field.requestFocus()
            field.setText(text)
            if (send) field.onEditorAction(field.imeOptions.and(EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE)
        }
        // the user pauses after typing: the clock moves on (what waits for a pause in typing runs)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return follow()
    }

    /** Types [texts] into the visible text fields of the screen on top, one each, in order. */
    fun type(vararg texts: String) {
        val fields = mutableListOf<android.widget.EditText>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is android.widget.EditText) fields += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(checkNotNull(top).window.decorView)
        check(fields.size >= texts.size) { "${top!!.javaClass.simpleName} shows ${fields.size} text fields" }
        texts.forEachIndexed { i, text -> fields[i].requestFocus(); fields[i].setText(text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts [intent] for an activity of this app, as the app's own caller of it would, and follows the app. */
    fun startInApp(intent: Intent): Activity {
        start(intent.setPackage(app.packageName), top)
        return follow()
    }

    /** The code the user reads from the mail the server sends when a sign-in asks for a second step. */
    var readCode: (() -> String)? = null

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

    private val services = HostServices.running.apply { clear() }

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
                // time passes on the device as it does here: frames, timers and posted work come with it
                else -> { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25)); continue }
            }
            quietSince = System.currentTimeMillis()
        }
        return checkNotNull(top) { "no activity is left" }
    }

    private val connected = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** Whether the device is on a network; going off tells the app's network callbacks the network is lost. */
    var online = true
        set(value) {
            field = value
            val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork ?: return
            if (!value) connected.onEach { it.onLost(network) }.clear()
        }

    /** Android tells each network callback the app registers about the network the device is on. */
    private fun connectNetworkCallbacks() {
        if (!online) return
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork ?: return
        shadowOf(manager).networkCallbacks.filter { connected.add(it) }.forEach { it.onAvailable(network) }
    }

    private fun handle(intent: Intent) {
        if (intent.component == null) handedOut += intent
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) }
        when {
            target != null && target.packageName == app.packageName -> start(intent.setComponent(target), top)
            intent.action == Intent.ACTION_VIEW && intent.data?.scheme in setOf("http", "https") -> browse(intent.data!!)
            intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> answerPermissions()
            intent.action == Intent.ACTION_OPEN_DOCUMENT || intent.action == Intent.ACTION_GET_CONTENT -> pickDocument(intent)
            else -> println("[host] nothing on this device handles $intent")
        }
    }

    /** The implicit intents the app handed to the system (mail, SMS, a share, the contacts picker), oldest first. */
    val handedOut = mutableListOf<Intent>()

    private fun start(intent: Intent, parent: Activity?) {
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (intent.flags and clearTask == clearTask) {
            // the task is emptied first: the new activity becomes its only screen
            screens.filter { !it.gone }.forEach { close(it) }
        }
        val reuse = screens.lastOrNull { !it.gone && it.activity.javaClass.name == info.name }
        if (reuse != null && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            // singleTop/singleTask: the running instance gets the intent; what was above it closes
            screens.filter { !it.gone && screens.indexOf(it) > screens.indexOf(reuse) }.forEach { close(it) }
            if (reuse.stopped) reuse.controller.newIntent(intent).restart().start().resume()
            else reuse.controller.pause().newIntent(intent).resume()
            reuse.stopped = false
            return
        }
        // Android pauses the screen on top, resumes the new one, and stops the one below when the new one's thread is first
        // idle: before the replies the new one waits for (here they may already be in by then) reach it
        val below = screens.lastOrNull { !it.gone && !it.stopped }?.also { it.controller.pause() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume()
        screens += Screen(controller, parent)
        below?.let { it.controller.stop(); it.stopped = true }
        controller.visible().topActivityResumed(true)
    }

    /** What the user answers when the app asks for permissions. */
    var grantsPermissions = true

    /** The file the user picks when the app opens the document picker (none: the user cancels). */
    var pickFile: File? = null

    /** The system's document picker: the picked file goes back to the activity that asked, as a content URI. */
    private fun pickDocument(intent: Intent) {
        val activity = top ?: return
        val file = pickFile
        if (file != null) Robolectric.setupContentProvider(HostDocuments::class.java, HostDocuments.AUTHORITY)
        val data = file?.let { Intent().setData(HostDocuments.uriOf(it)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        shadowOf(activity).receiveResult(intent, if (file != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
    }

    /** The system's permission dialog: the user answers, and the activity that asked gets the result. */
    private fun answerPermissions() {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        val names = request.requestedPermissions
        if (grantsPermissions) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val answer = if (grantsPermissions) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { answer })
    }

    /** The user leaves the app (the home button): the screen on top stops. */
    fun leave() {
        stopTop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user comes back to the app (recent apps): the screen on top starts again; follows the app. */
    fun comeBack(): Activity {
        screens.lastOrNull { !it.gone }?.let { it.controller.restart().start().resume(); it.stopped = false }
        return follow()
    }

    /** The user turns the phone: the screen on top is made again for the other orientation, as on Android; follows the app. */
    fun rotate(): Activity {
        val landscape = app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (landscape) "+port" else "+land")
        screens.last { !it.gone }.controller.configurationChange(app.resources.configuration).visible()
        return follow()
    }

    /**
     * The WebView's part (Robolectric's WebView loads no page): the page that the web view on top
     * last loaded is fetched with the cookies the app put in CookieManager and shown to the app's
     * WebViewClient; the user sends its form (taps its button), and the client is told of the page
     * the view lands on. Follows the app.
     */
    fun submitWebForm(): Activity {
        val activity = checkNotNull(top)
        fun find(view: View): android.webkit.WebView? = view as? android.webkit.WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val web = checkNotNull(find(activity.window.decorView)) { "no web view on ${activity.javaClass.simpleName}" }
        val client = shadowOf(web).webViewClient
        var url = checkNotNull(shadowOf(web).lastLoadedUrl) { "the web view loaded nothing" }
        var form: FormBody? = null
        repeat(10) {
            val cookie = android.webkit.CookieManager.getInstance().getCookie(url)
            val request = Request.Builder().url(url).apply { cookie?.let { header("Cookie", it) }; form?.let { post(it) } }.build()
            browser.newCall(request).execute().use { response ->
                val location = response.header("Location")
                if (response.isRedirect && location != null) {
                    url = url.toHttpUrl().resolve(location)?.toString() ?: location
                    form = null
                    if (askWebClient(web, client, url)) return follow()
                    return@repeat
                }
                val page = response.body?.string().orEmpty()
                println("[webview] ${response.code} $url: " + TITLE.find(page)?.groupValues?.get(1).orEmpty())
                web.loadUrl(url)
                client.onPageFinished(web, url)
                if (form != null || "<form" !in page) return follow()
                form = FormBody.Builder().apply { HIDDEN.findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) } }.build()
            }
        }
        return follow()
    }

    private fun stopTop() {
        screens.lastOrNull { !it.gone && !it.stopped }?.let { it.controller.pause().stop(); it.stopped = true }
    }

    /** Closes the finished activities, handing their results back; true when any closed. */
    private fun closeFinished(): Boolean {
        val finished = screens.filter { !it.gone && it.activity.isFinishing }
        // the screen below starts again before the finished one stops, as on Android
        val below = screens.lastOrNull { !it.gone && !it.activity.isFinishing }?.takeIf { finished.isNotEmpty() && it.stopped }
        below?.controller?.restart()?.start()
        finished.forEach { close(it) }
        if (finished.isNotEmpty()) screens.lastOrNull { !it.gone }?.let {
            if (it === below) it.controller.resume() else if (it.stopped) it.controller.restart().start().resume()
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
    private var codeFilled = false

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
                val code = readCode
                if (code != null && !codeFilled && "name=\"code\"" in page) {
                    codeFilled = true
                    form = FormBody.Builder().apply {
                        HIDDEN.findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
                        add("code", code())
                    }.build()
                    return@repeat
                }
                if (form != null || account == null || formFilled || "name=\"password\"" !in page) return false
                formFilled = true
                form = FormBody.Builder().apply {
                    HIDDEN.findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
                    add("email", account!!.first)
                    add("password", account!!.second)
                    name?.takeIf { "name=\"name\"" in page }?.let { add("name", it) }
                }.build()
            }
        }
        return false
    }

    /** The text the screen on top shows: its visible text views and its Compose texts, in order, then its dialogs'. */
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
        if (activity == top) windows().dropLast(1).forEach { walk(it) }
        return out.filter { it.isNotBlank() }
    }

    /** The windows the user sees over the screen on top, the one on top first: its dialogs, then the activity's own. */
    private fun windows(): List<View> {
        val activity = checkNotNull(top)
        return ShadowDialog.getShownDialogs().filter { it.isShowing && (it.ownerActivity == null || it.ownerActivity == activity) }
            .mapNotNull { it.window?.decorView }.reversed() + activity.window.decorView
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

    /** The user waits [seconds] before the next step: the device's clock moves on (what the app delayed runs), and the app is followed. */
    fun wait(seconds: Long = 1): Activity {
        follow()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
        return follow()
    }

    /**
     * The WebView asks its client about each page it is sent to (a redirect too); true when the
     * view goes no further: the client took the link, or the view cannot load its scheme.
     */
    private fun askWebClient(web: android.webkit.WebView, client: android.webkit.WebViewClient, url: String): Boolean {
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return client.shouldOverrideUrlLoading(web, request) || !url.startsWith("http")
    }

    /**
     * Taps the control that shows [label] (its text or accessibility label) within the list row
     * that shows [row] on the screen on top, the first such row in the view tree, and follows the app.
     */
    fun tapIn(row: String, label: String): Activity {
        val activity = checkNotNull(top)
        fun shows(view: View, text: String): Boolean = view.isShown && ((view as? TextView)?.text?.toString() == text ||
            view.contentDescription?.toString() == text || view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
        fun control(view: View): View? = when {
            !view.isShown -> null
            view.isClickable && (view.contentDescription?.toString() == label || (view as? TextView)?.text?.toString() == label) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { control(view.getChildAt(it)) }
            else -> null
        }
        fun find(view: View): View? {
            if (!view.isShown || !shows(view, row)) return null
            val inner = (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return inner ?: control(view)
        }
        checkNotNull(find(activity.window.decorView)) { "no row \"$row\" with \"$label\" on ${activity.javaClass.simpleName}" }.performClick()
        return follow()
    }

    /** Runs the app until [done] holds (what the app does in the background has happened), at most [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    /** Taps the row [label] of the popup menu the app showed last (a control's drop-down menu), and follows the app. */
    fun popup(label: String): Activity {
        val window = checkNotNull(shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }) { "no popup menu is showing" }
        fun list(view: View): AdapterView<*>? = view as? AdapterView<*>
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val rows = checkNotNull(list(window.contentView)) { "the popup shows no list" }
        val at = (0 until rows.adapter.count).firstOrNull { rows.adapter.getItem(it)?.toString() == label }
            ?: error("the popup offers no \"$label\": ${(0 until rows.adapter.count).map { rows.adapter.getItem(it) }}")
        rows.performItemClick(rows.adapter.getView(at, null, rows), at, rows.adapter.getItemId(at))
        return follow()
    }

    /**
     * Scrolls [view] into sight and touches it at its middle through its window, as a finger does: the touch goes
     * to what lies on top there (a settings row's Flow over its label); true when something took it.
     */
    private fun touch(view: View): Boolean {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        val taken = view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        return taken
    }

    private companion object {
        val TITLE = Regex("<title>(.*?)</title>", RegexOption.IGNORE_CASE)
        val HIDDEN = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"")
    }
}
