/*
 * Declares how invitation link edits are checked and saved: a code is compared with the saved one
 * and gets a verdict, and saving returns a Result.
 */
package com.pelnorel.android.shard.usecase

/**
 * 招待リンク編集ビジネスロジック
 * バリデーション・保存処理を担当
 */
interface InvitationLinkEditUseCase {

    /**
     * リンクコードの入力値を検証する
     * @param linkCode 入力されたリンクコード
     * @param currentLinkCode 現在保存されているリンクコード
     */
    suspend fun validateInvitationLink(linkCode: String, currentLinkCode: String): InvitationValidationResult

    /**
     * 招待リンク設定を保存する
     */
    suspend fun saveRoomSetting(
        roomId: Long,
        accepted: Boolean,
        linkCode: String,
        force: Boolean?
    ): Result<Boolean>

    companion object
}
