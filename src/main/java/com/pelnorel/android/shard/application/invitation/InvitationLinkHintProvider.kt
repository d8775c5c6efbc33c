/*
 * Declares an interface with no members for invitation link hints.
 */
package com.pelnorel.android.shard.application.invitation

interface InvitationLinkHintProvider
