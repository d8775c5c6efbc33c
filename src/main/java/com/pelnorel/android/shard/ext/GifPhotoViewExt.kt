package com.pelnorel.android.shard.ext

import com.pelnorel.android.shard.view.GifPhotoView
import com.github.chrisbanes.photoview.OnScaleChangedListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * For each pinch step, emits true if that step's scale factor is above 1 and false if it is not.
 */
fun GifPhotoView.scaleChange(): Flow<Boolean> {
    return callbackFlow {
        val listener = OnScaleChangedListener { scaleFactor, _, _ ->
            trySend(scaleFactor > 1f)
        }

        // With no attacher, no listener is set and the flow never emits.
        getAttacher()?.setOnScaleChangeListener(listener)

        // Removes the listener when collection stops.
        awaitClose {
            getAttacher()?.setOnScaleChangeListener(null)
        }
    }.buffer()
}
