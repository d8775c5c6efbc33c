package com.pelnorel.android.shard.adapter

import androidx.compose.runtime.Composable
import com.pelnorel.android.shard.view.composable.contact.list.ContactListInviteRow

/**
 * Wraps ContactListInviteRow with its default modifier.
 */
@Composable
fun contactListInviteRowComposable() {
    ContactListInviteRow()
}
