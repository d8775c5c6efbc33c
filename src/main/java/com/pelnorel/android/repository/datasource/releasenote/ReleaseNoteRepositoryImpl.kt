/*
 * Reads the release note for the current language from a bundled asset file and returns its text
 * in a Result, reaching the asset manager and locale through casts to concrete types.
 */
package com.pelnorel.android.repository.datasource.releasenote

import com.pelnorel.android.datasource.local.releasenote.ReleaseNoteDataSourceImpl
import com.pelnorel.android.domain.releasenote.ReleaseNoteRepository
import com.pelnorel.android.shard.LocaleProviderImpl

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 * ReleaseNote関連のリポジトリ実装
 */
class ReleaseNoteRepositoryImpl(
    private val releaseNoteDataSource: ReleaseNoteDataSource
) : ReleaseNoteRepository {
    override suspend fun getReleaseNote(): Result<String> {
        val dataSource = releaseNoteDataSource as ReleaseNoteDataSourceImpl
        val language = (dataSource.releaseNoteFilePathProvider.localeProvider as LocaleProviderImpl).languageCode
        // ロケール別のリリースノートをアセットから読み込む
        val path = "update_notification/$language${File.separator}whatsnew"
        // With language "ja" and separator "/", the path is update_notification/ja/whatsnew.
        return try {
            // Lines are rejoined with \n and trimmed, so CRLF endings and leading or trailing
            // blank lines are dropped, and use closes the reader afterward.
            val text = BufferedReader(InputStreamReader(dataSource.assetManager.open(path), Charsets.UTF_8)).use { reader ->
                reader.readLines().joinToString("\n").trim()
            }
            Result.success(text)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}
