/*
 * Builds the SMS invite screen: a themed Scaffold whose top bar shows a title string and a back
 * icon that calls onBack, and whose body is ContactInviteSmsLayout. It holds no state of its own;
 * both State holders and all callbacks come from the caller and are passed through unchanged.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pelnorel.android.domain.contact.invite.ContactInviteBySmsState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource

import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactInviteSmsScreen(
    onBack: () -> Unit,
    onInvite: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    inviteSmsStateFlow: State<ContactInviteBySmsState>,
    phoneNumberState: State<String>,
) {
    PelnorelTheme(false) {
        // innerPadding is the space the top bar takes up, and applying it as the layout's padding
        // keeps the content from being drawn underneath the bar.
        Scaffold(
            topBar = {
                FixedColorTopAppBarWithBackIcon(
                    stringResource(id = R.string.contact_add_invite_select_sms),
                    onBackClick = onBack,
                )
            },
            content = { innerPadding ->
                ContactInviteSmsLayout(
                    onInvite,
                    onPhoneNumberChange,
                    inviteSmsStateFlow,
                    phoneNumberState,
                    modifier = Modifier.padding(innerPadding),
                )
            },
        )
    }
}
