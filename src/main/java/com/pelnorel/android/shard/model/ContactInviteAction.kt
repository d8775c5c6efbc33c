/*
 * Sealed user actions, holding only the contact limit help click.
 */
package com.pelnorel.android.shard.model

sealed interface ContactInviteAction {
    /**
     * 連絡先の上限ヘルプを開く
     */
    data object OnClickContactLimitHelp : ContactInviteAction
}
