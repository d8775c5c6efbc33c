package com.pelnorel.android.start.contacts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pelnorel.android.start.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What a user does on a device that [AppHost.tap] does not cover here: tapping an icon-only
 * control (a bottom navigation item, a toolbar action) by what it reads out, typing into a field
 * and pressing the keyboard's action key, and seeing the intent the app hands to another app.
 */
internal fun AppHost.press(label: String): Activity {
    val activity = checkNotNull(top)
    fun find(view: View): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString().equals(label, ignoreCase = true) ||
            view.contentDescription?.toString().equals(label, ignoreCase = true)) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return target ?: view
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    }
    fun compose(view: View): Boolean {
        if (!view.isShown) return false
        if (view is ViewRootForTest) {
            val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(label, ignoreCase = true) })
            }
            if (node != null) return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
        }
        return view is ViewGroup && (0 until view.childCount).any { compose(view.getChildAt(it)) }
    }
    val found = windows(activity).firstNotNullOfOrNull { find(it) }
    if (found == null) check(windows(activity).any { compose(it) }) { "nothing shows \"$label\" on ${activity.javaClass.simpleName}: ${visibleText(activity)}" }
    found?.performClick()
    return settle()
}

/**
 * Lets time pass on the device while the app runs, so that frames are drawn (data-binding
 * rebinds, list layouts, throttled clicks) and answers from the server come in, then follows the app.
 */
internal fun AppHost.settle(realMs: Long = 3_000): Activity {
    follow()
    val end = System.currentTimeMillis() + realMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    return follow()
}

/** The windows the user sees over [activity], the one on top first: its dialogs, then the activity's own. */
internal fun windows(activity: Activity): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing && (it.ownerActivity == null || it.ownerActivity == activity) }
        .mapNotNull { it.window?.decorView }.reversed() + activity.window.decorView

/** The text of the dialogs shown over the screen on top. */
internal fun AppHost.dialogText(): List<String> {
    val activity = checkNotNull(top)
    val out = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    windows(activity).dropLast(1).forEach { walk(it) }
    return out
}

/** Types [text] into the [index]th shown text field of the screen on top; with [send], presses the keyboard's action key. */
internal fun AppHost.typeInto(text: String, index: Int = 0, send: Boolean = false): Activity {
    val activity = checkNotNull(top)
    fun fields(view: View): List<EditText> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
    val field = windows(activity).flatMap { fields(it) }.getOrNull(index) ?: return typeIntoCompose(activity, text, index)
    field.requestFocus()
    field.setText(text)
    if (send) field.onEditorAction(field.imeOptions.and(EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE)
    return settle()
}

private fun AppHost.typeIntoCompose(activity: Activity, text: String, index: Int): Activity {
    fun roots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    val node = windows(activity).flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index)
        ?: error("no text field $index on ${activity.javaClass.simpleName}")
    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    return settle()
}

/** The intent the app hands to another app (share sheet, SMS, mail) on tapping [label], before anything handles it. */
internal fun AppHost.tapToOutside(label: String, timeoutMs: Long = 20_000): Intent {
    val app = RuntimeEnvironment.getApplication()
    val activity = checkNotNull(top)
    fun find(view: View): View? {
        if (!view.isShown) return null
        if (view is android.widget.TextView && view.text?.toString().equals(label, ignoreCase = true) ||
            view.contentDescription?.toString().equals(label, ignoreCase = true)) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return target ?: view
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    }
    checkNotNull(windows(activity).firstNotNullOfOrNull { find(it) }) { "nothing shows \"$label\" on ${activity.javaClass.simpleName}: ${visibleText(activity)}" }.performClick()
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).peekNextStartedActivity()
        if (next != null) {
            if (next.component?.packageName != app.packageName) return shadowOf(app).nextStartedActivity
            follow()
        } else Thread.sleep(25)
    }
    error("the app handed nothing to another app")
}
