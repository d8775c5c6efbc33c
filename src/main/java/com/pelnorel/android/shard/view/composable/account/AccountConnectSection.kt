/*
 * Stacks a divider, a header titled from a string resource and four tappable text rows in one
 * column, and wires each row's tap to one of the four callbacks the caller passes in.
 */
package com.pelnorel.android.shard.view.composable.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import jp.ecstudio.chatworkandroid.R

/**
 * Holds no state of its own: taps are only reported upward, so the caller decides what each action
 * does.
 */
@Composable
fun AccountConnectSection(
    onClickShareProfileLink: () -> Unit,
    onClickInviteByEmail: () -> Unit,
    onClickInviteByAddress: () -> Unit,
    onClickSearchContact: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider comes first so that the section is set apart from whatever is placed above
        // it.
        AccountSectionDivider()
        AccountSectionHeader(
            title = stringResource(id = R.string.account_connect_section_title)
        )
        AccountSectionRow(
            text = stringResource(id = R.string.account_connect_section_share_profile_link),
            onClick = onClickShareProfileLink
        )
        AccountSectionRow(
            text = stringResource(id = R.string.account_connect_section_invite_by_email),
            onClick = onClickInviteByEmail
        )
        AccountSectionRow(
            text = stringResource(id = R.string.account_connect_section_invite_by_address),
            onClick = onClickInviteByAddress
        )
        AccountSectionRow(
            text = stringResource(id = R.string.account_connect_section_search_contact),
            onClick = onClickSearchContact
        )
    }
}
