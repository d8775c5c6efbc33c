/*
 * Flips initialized from false to true on any editor action, since the event itself is ignored.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.ext.EditorActionEvent

internal fun PreviewPdfFragment.markInitializedOnAction(@Suppress("UNUSED_PARAMETER") event: EditorActionEvent) {
    initialized.compareAndSet(false, true)
}
