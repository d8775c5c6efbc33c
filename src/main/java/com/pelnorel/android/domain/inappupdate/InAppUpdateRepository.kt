/*
 * Declares one query that returns an Int version for in-app update notification.
 */
package com.pelnorel.android.domain.inappupdate

interface InAppUpdateRepository {
    fun getLastInAppUpdateNotifiedVersion(): Int
}
