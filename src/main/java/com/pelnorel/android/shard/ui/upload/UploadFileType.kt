/*
 * Lists the kinds of file selection an upload flow can request, as a Parcelable sealed hierarchy
 * of singleton objects.
 */
package com.pelnorel.android.shard.ui.upload

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Suppress("ktlint:standard:no-multi-spaces")
sealed class UploadFileType : Parcelable {

    /** 動画を1つ選ぶ */
    @Keep data object SingleVideo    : UploadFileType()

    /** 複数の動画を選ぶ */
    @Keep data object MultipleVideo  : UploadFileType()

    /** 画像を1つ選ぶ */
    @Keep data object SingleImage    : UploadFileType()

    /** 複数の画像を選ぶ */
    @Keep data object MultipleImage  : UploadFileType()

    /** ドキュメントファイルを選ぶ */
    @Keep data object Document       : UploadFileType()
}
