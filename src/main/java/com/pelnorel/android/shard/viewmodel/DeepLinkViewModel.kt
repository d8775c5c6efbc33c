/*
 * Checks whether a deep-linked id exists and records a found or not-found tracking event to match.
 * The tracker is built from the injected TrackingService when the view model is created.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.domainservice.PelnorelIdExistenceService
import com.pelnorel.android.tracker.generated.DeepLinkTracker

class DeepLinkViewModel(
    private val pelnorelIdExistenceService: PelnorelIdExistenceService,
    trackingService: TrackingService
) : ViewModel() {
    internal val deepLinkTracker = DeepLinkTracker(trackingService)

    suspend fun trackProfileLink(shortDestId: String) {
        // Surrounding whitespace is trimmed before the lookup, so " abc " and "abc" are checked
        // alike.
        val exist = pelnorelIdExistenceService.exist(PelnorelId(shortDestId.trim()))
        if (exist) {
            deepLinkTracker.trackPelnorelIdFound()
        } else {
            deepLinkTracker.trackPelnorelIdNotFound()
        }
    }
}
