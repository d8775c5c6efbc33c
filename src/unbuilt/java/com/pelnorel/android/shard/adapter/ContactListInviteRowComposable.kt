package com.pelnorel.android.shard.adapter

import androidx.compose.runtime.Composable
import com.pelnorel.android.shard.view.composable.contact.list.ContactListInviteRow

/**
 * Wraps ContactListInviteRow, passing null as its only argument.
 */
@Composable
fun contactListInviteRowComposable() {
    ContactListInviteRow(null)
}
