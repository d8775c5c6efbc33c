/*
 * A one-off effect from the announce screen that opens the Play Store listing.
 */
package com.pelnorel.android.shard.model

sealed interface MobileAnnounceEffect {
    data object NavigateToGooglePlayStore : MobileAnnounceEffect
}
