package com.pelnorel.android.shard.activity

import android.view.SurfaceView

/**
 * Resolves the surface view of a live member: the local view for the own account,
 * the remote view for everyone else.
 */
internal class MemberSurfaceLookup(
    private val activity: CwLiveActivity
) : (Long) -> SurfaceView? {
    override fun invoke(memberId: Long): SurfaceView? {
        val service = activity.liveService
        // Null while no live service is bound; any id other than the own account is treated as
        // remote.
        return if (memberId != activity.viewModel.accountId) {
            service?.getRemoteView(memberId)
        } else {
            // Reading value builds the local view on first access.
            val lazy = service?.localSurfaceViewLazy
            lazy?.value
        }
    }
}
