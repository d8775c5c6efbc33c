/*
 * Extensions that connect Android views to callbacks, flows and coroutines. Keyboard, click,
 * editor and attach events are passed to a lambda or through a conflated callbackFlow, which
 * removes its listener when collection ends. viewScope stores one coroutine scope per view in a
 * tag and cancels it on the next detach from the window. The other helpers find a child view by
 * resource name and switch visibility.
 */
package com.pelnorel.android.shard.ext

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import app.ui.callbacks.EditorActionListener
import androidx.core.view.children
import com.pelnorel.android.core.ext.trySendSafely
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Window insets are only reliable once the view is laid out, so a view still waiting for layout
 * defers the first check to its next layout pass.
 */
fun View.addKeyboardListener(callback: (keyboardShowed: Boolean) -> Unit) {
    if (!isLaidOut || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The layout listener removes itself, so the setup inside runs once.
                v.removeOnLayoutChangeListener(this)
                // keyboardShowed is shared with the global layout listener below, so the callback
                // fires only on a change: a layout pass with the keyboard still open sends
                // nothing, and the first pass after it closes sends false.
                var keyboardShowed: Boolean = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) ?: false
                callback(keyboardShowed)

                // Notify the callback whenever the keyboard is shown or hidden
                viewTreeObserver.addOnGlobalLayoutListener {
                    val shouldShow = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) ?: false
                    if (keyboardShowed != shouldShow) {
                        callback(shouldShow)
                        keyboardShowed = shouldShow
                    }
                }
            }
        })
    } else {
        var keyboardShowed = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) ?: false
        callback(keyboardShowed)

        // Notify the callback whenever the keyboard is shown or hidden
        viewTreeObserver.addOnGlobalLayoutListener {
            val shouldShow = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) ?: false
            if (keyboardShowed != shouldShow) {
                callback(shouldShow)
                keyboardShowed = shouldShow
            }
        }
    }
}

/**
 * Editor actions of this field as a flow; an action counts as handled only when handled accepts
 * it and it was sent.
 */
fun TextView.editorActions(handled: (EditorActionEvent) -> Boolean = { true }): Flow<EditorActionEvent> =
    callbackFlow {
        // The listener gets both the handled predicate and this producer scope, so it can send
        // events into the flow.
        setOnEditorActionListener(EditorActionListener(handled, this))
        awaitClose { setOnEditorActionListener(null) }
    }.conflate()

fun View.clicksAsFlow(): Flow<Unit> =
    callbackFlow {
        // Each click sends Unit, and because of conflate, rapid clicks a collector hasn't handled
        // yet collapse into one.
        setOnClickListener { trySendSafely(Unit) }
        awaitClose { setOnClickListener(null) }
    }.conflate()

/**
 * Depth-first search that checks each child before going down into it, and returns the first view
 * whose id's entry name is minute, or null.
 */
fun ViewGroup.findMinuteView(): View? {
    val children = children
    children.forEach { child ->
        try {
            val resourceName = child.context.resources.getResourceEntryName(child.id)
            if (resourceName == "minute") {
                return child
            }
        } catch (ignore: Exception) {}
        if (child is ViewGroup) {
            val result = child.findMinuteView()
            if (result != null) return result
        }
    }

    return null
}

/**
 * Calls callback with true each time the view is attached to a window and with false each time it
 * is detached.
 */
fun View.onViewAttachedWindow(callback: (attached: Boolean) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = callback(true)

        override fun onViewDetachedFromWindow(view: View) = callback(false)
    })
}

/**
 * The scope is cached in the view's tag, so repeated reads return the same scope until the view is
 * detached.
 */
val View.viewScope: CoroutineScope
    get() {
        val currentScope = getTag(R.id.view_scope)
        if (currentScope != null && currentScope is CoroutineScope) return currentScope
        // SupervisorJob keeps one failed child coroutine from cancelling the others, and
        // Main.immediate runs work at once when already on the main thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        setTag(R.id.view_scope, scope)
        isAttachedToWindow
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            // Detaching cancels the scope and clears the tag, so the next read after a reattach
            // builds a new scope; a scope taken while the view is detached lasts until the next
            // detach.
            override fun onViewDetachedFromWindow(view: View) {
                removeOnAttachStateChangeListener(this)
                setTag(R.id.view_scope, null)
                scope.cancel()
            }
        })
        return scope
    }

fun View.viewScope(): CoroutineScope = viewScope

/**
 * false gives GONE, not INVISIBLE, so a hidden view also takes up no layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        else -> View.GONE
    }
}
