/*
 * Checks a proposed id string for the profile edit screen and returns a success flag together with
 * an integer error type.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.shard.domainservice.PelnorelIdExistenceServiceImpl

class ProfilePelnorelIdEditViewModel constructor(
    private val pelnorelIdExistenceService: PelnorelIdExistenceServiceImpl,
) : ViewModel() {
    suspend fun isValidPelnorelId(pelnorelIdValue: String): PelnorelIdResult {
        val str = pelnorelIdValue.trim()
        // Cases are checked in order on the trimmed text, so the existence service is queried only
        // for non-blank input of at most 50 characters; a 51-character string returns (false, 1)
        // without a lookup.
        return when {
            // Blank input passes with the same 999 code as a valid id.
            str.isEmpty() -> PelnorelIdResult(true, 999)

            str.length > 50 -> PelnorelIdResult(false, 1)

            // 他のユーザーが使用している文字列でないなら問題なし
            pelnorelIdExistenceService.existOrThrow(PelnorelId(str)) -> PelnorelIdResult(false, 0)

            else -> PelnorelIdResult(true, 999)
        }
    }

    data class PelnorelIdResult(val success: Boolean, val errorType: Int) {
        companion object
    }

    companion object
}
