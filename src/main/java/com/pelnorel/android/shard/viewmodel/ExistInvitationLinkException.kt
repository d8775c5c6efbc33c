/*
 * An unchecked exception with no message or fields, so callers tell it apart only by its type.
 */
package com.pelnorel.android.shard.viewmodel

class ExistInvitationLinkException : RuntimeException()
