package com.pelnorel.android.feature.inappupdate.event

/**
 * イベントを通知するアウター
 */
internal interface InAppUpdateEventNotifier
