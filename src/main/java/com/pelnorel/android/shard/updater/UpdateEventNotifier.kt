/*
 * Declares an empty interface that UpdateEventService implements together with
 * UpdateEventReceiver.
 */
package com.pelnorel.android.shard.updater

interface UpdateEventNotifier {
}
