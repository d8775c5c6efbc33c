/*
 * Models in-app update events: availability wrapping the Play AppUpdateInfo, and a finished
 * download.
 */
package com.pelnorel.android.feature.inappupdate.event

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * アプリ内アップデートに関するイベント
 */
sealed class InAppUpdateEvent {

    /**
     * アプリ内アップデートの情報
     */
    data class Availability(
        val info: AppUpdateInfo
    ) : InAppUpdateEvent()

    /**
     * アプリ内アップデートファイルのダウンロード完了
     */
    data object Downloaded : InAppUpdateEvent()

    /**
     * This flag is not part of equals or copy, and Downloaded is a single shared object, so every
     * push of it shares one flag.
     */
    var pending: Boolean = false
}
