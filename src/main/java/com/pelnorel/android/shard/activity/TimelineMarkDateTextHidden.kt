/*
 * Clears the shared dateTextVisible flag when invoked and changes no view. TimelineShowDateText
 * sets the same flag.
 */
package com.pelnorel.android.shard.activity

import java.util.concurrent.atomic.AtomicBoolean

internal class TimelineMarkDateTextHidden(
    private val dateTextVisible: AtomicBoolean
) : () -> Unit {
    override fun invoke() {
        dateTextVisible.set(false)
    }
}
