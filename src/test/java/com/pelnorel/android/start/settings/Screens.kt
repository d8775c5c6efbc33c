package com.pelnorel.android.start.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pelnorel.android.start.AppHost
import org.robolectric.Shadows.shadowOf

/** The user types [text] into the text field that has the focus on the screen on top (else the first one). */
internal fun AppHost.enter(text: String) {
    val fields = mutableListOf<EditText>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is EditText) fields += view
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(checkNotNull(top).window.decorView)
    val field = fields.firstOrNull { it.hasFocus() } ?: checkNotNull(fields.firstOrNull()) { "no text field on ${top!!.javaClass.simpleName}" }
    field.setText(text)
    // the user takes a moment before the next step: what the app posts for later runs meanwhile
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    follow()
}

/** The user picks [label] in the list of the dialog the app shows (a single-choice AlertDialog). */
internal fun AppHost.pickInDialog(label: String) {
    val dialog = checkNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no dialog is shown" }
    val list = when (dialog) {
        is androidx.appcompat.app.AlertDialog -> dialog.listView
        is android.app.AlertDialog -> dialog.listView
        else -> null
    }
    val adapter = checkNotNull(list?.adapter) { "the dialog shows no list" }
    val at = (0 until adapter.count).first { adapter.getItem(it)?.toString().equals(label, ignoreCase = true) }
    list!!.performItemClick(adapter.getView(at, null, list), at, adapter.getItemId(at))
    follow()
}

/** The user taps the bottom tab titled [label] (unselected tabs show only their icon). */
internal fun AppHost.tab(label: String) {
    val activity = checkNotNull(top)
    fun find(view: View): com.google.android.material.navigation.NavigationBarView? = view as? com.google.android.material.navigation.NavigationBarView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    val bar = checkNotNull(find(activity.window.decorView)) { "no tab bar on ${activity.javaClass.simpleName}" }
    val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title.toString().equals(label, ignoreCase = true) }
    bar.findViewById<View>(item.itemId).performClick()
    follow()
}

/** The user taps the button [label] of the alert dialog the app shows. */
internal fun AppHost.press(label: String) {
    val dialog = checkNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no dialog is shown" }
    val buttons = listOf(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_NEUTRAL)
        .mapNotNull { (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(it) ?: (dialog as? android.app.AlertDialog)?.getButton(it) }
    checkNotNull(buttons.firstOrNull { it.isShown && it.text.toString().equals(label, ignoreCase = true) }) { "the dialog has no button \"$label\"" }.performClick()
    follow()
}

/** What the dialog the app shows says (its message). */
internal fun dialogText(): List<String> {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
    val out = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is android.widget.TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    dialog.window?.decorView?.let { walk(it) }
    return out
}

/**
 * The user taps the row [id] of the screen on top. The settings and account layouts keep their rows
 * as Flow helpers with no label of their own (a touch on the row's area goes to the Flow).
 */
internal fun AppHost.tapRow(id: Int) {
    val activity = checkNotNull(top)
    checkNotNull(activity.findViewById<View>(id)) { "no row $id on ${activity.javaClass.simpleName}" }.performClick()
    follow()
}
