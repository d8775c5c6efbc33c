/*
 * Exceptions for failed and offline invitation-link saves.
 */
package com.pelnorel.android.shard.viewmodel

sealed class InvitationLinkEditException : RuntimeException() {
    class Failure : InvitationLinkEditException()
    class Offline : InvitationLinkEditException()
}
