/*
 * Holds the suspended state of a showPushTypeSelectDialog call on one activity. When resumed, it
 * records the outcome and passes itself back into that function.
 */
package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SettingsActivityShowPushTypeSelectDialog1(
    private val activity: SettingsActivity,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var settingsActivity: SettingsActivity? = null
    var builder: AlertDialog.Builder? = null
    var savedInt: Int = 0

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit keeps the lower bits of label, so 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return SettingsActivity.showPushTypeSelectDialog(activity, this)
    }
}
