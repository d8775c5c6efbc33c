/*
 * One-off effect whose single case, GeneratedPelnorelId, carries no data.
 */
package com.pelnorel.android.shard.model

sealed class InviteContactByProfileLinkShareEffect {
    internal data object GeneratedPelnorelId : InviteContactByProfileLinkShareEffect()
}
