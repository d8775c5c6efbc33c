/*
 * Declares a memberless interface, which ImageDownloadEventService implements alongside its
 * receiver.
 */
package com.pelnorel.android.shard.ui.notifier

interface ImageDownloadEventNotifier
