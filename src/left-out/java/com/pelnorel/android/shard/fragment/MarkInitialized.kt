/*
 * Flips initialized from false to true; calls after the first change nothing.
 */
package com.pelnorel.android.shard.fragment

internal fun PreviewPdfFragment.markInitialized() {
    initialized.compareAndSet(false, true)
}
