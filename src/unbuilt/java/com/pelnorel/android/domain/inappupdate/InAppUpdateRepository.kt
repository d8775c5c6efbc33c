package com.pelnorel.android.domain.inappupdate

/**
 * Declares no members, so nothing can be called through this type.
 */
interface InAppUpdateRepository {}
