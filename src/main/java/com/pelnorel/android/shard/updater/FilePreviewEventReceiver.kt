/*
 * Declares a member-less interface, which FilePreviewEventService implements alongside
 * FilePreviewEventNotifier.
 */
package com.pelnorel.android.shard.updater

interface FilePreviewEventReceiver
