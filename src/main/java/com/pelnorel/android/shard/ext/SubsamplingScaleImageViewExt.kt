/*
 * Turns two SubsamplingScaleImageView callbacks into cold flows. Each flow installs its listener
 * when collection starts and sets it back to null when the collector goes away. The view holds
 * only one listener of each kind, so collecting either flow twice at once replaces the first
 * listener. Both flows are conflated, so a slow collector sees only the latest value.
 */
package com.pelnorel.android.shard.ext

import android.graphics.PointF
import com.pelnorel.android.core.ext.trySendSafely
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Emits the view's scale whenever the image reports it is ready; the load and error callbacks are
 * ignored.
 */
fun SubsamplingScaleImageView.ready(): Flow<Float> =
    callbackFlow {
        setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
                trySendSafely(this@ready.scale)
            }

            override fun onImageLoaded() {}

            override fun onPreviewLoadError(e: Exception?) {}

            override fun onImageLoadError(e: Exception?) {}

            override fun onTileLoadError(e: Exception?) {}

            override fun onPreviewReleased() {}
        })
        // Clearing the listener when collection stops keeps the view from holding a listener tied
        // to a closed channel.
        awaitClose {
            setOnImageEventListener(null)
        }
    }.conflate()

/**
 * Emits whether the new scale is above threshold; with threshold 1.0, a zoom to 1.5 emits true and
 * a zoom back to 0.8 emits false.
 */
fun SubsamplingScaleImageView.scaleChange(threshold: Float): Flow<Boolean> =
    callbackFlow {
        setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
            // Panning changes only the centre, so it emits nothing.
            override fun onCenterChanged(newCenter: PointF?, origin: Int) {}

            override fun onScaleChanged(scale: Float, origin: Int) {
                trySendSafely(scale > threshold)
            }
        })
        awaitClose {
            setOnStateChangedListener(null)
        }
    }.conflate()
