/*
 * Writes each emitted string straight into the first label of the activity's binding, replacing
 * its text.
 */
package com.pelnorel.android.shard.activity

internal class TimelineActivityDateTextUpdater(private val activity: TimelineActivity) {

    suspend operator fun invoke(value: String) {
        activity.binding.firstLabel.text = value
    }
}
