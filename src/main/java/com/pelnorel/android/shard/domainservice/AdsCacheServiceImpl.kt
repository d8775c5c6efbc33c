package com.pelnorel.android.shard.domainservice

import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Holds at most one ad view. adView stays null and cachedAt 0 until a caller sets them.
 */
class AdsCacheServiceImpl : AdsCacheService {
    var adView: AdManagerAdView? = null
    var cachedAt: Long = 0
    companion object
}
