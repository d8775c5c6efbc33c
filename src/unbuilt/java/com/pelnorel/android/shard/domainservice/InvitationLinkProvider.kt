package com.pelnorel.android.shard.domainservice

/**
 * Declares no members; InvitationLinkProviderImpl implements it.
 */
interface InvitationLinkProvider
