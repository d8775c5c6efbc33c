/*
 * Renders the invite-by-address screen from a ContactInviteByAddressUiState held in a Compose
 * State, and reports taps back through the onAction callback. ContactInviteAddressScreen reads the
 * isPermissionDenied flag to show a snackbar. It reads isContactLimited to tint the body text,
 * disable the invite button and show a limitation notice whose tap sends the help action. BodyText
 * draws the centered body copy in a color chosen by its flag. Apart from the snackbar host and
 * scroll position, the screen keeps no state; the caller owns the state and handles every action.
 */
package com.pelnorel.android.feature.contact.invite.address.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiAction
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiState
import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactInviteAddressScreen(
    onAction: (ContactInviteByAddressUiAction) -> Unit,
    uiState: State<ContactInviteByAddressUiState>
) {
    // Remembered so the same host survives recompositions; a new host on each state change would
    // drop a snackbar that is being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the coroutine
    // launched below.
    val permissionMessage = stringResource(R.string.require_contact_permission)
    PelnorelTheme(false) {
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = { innerPadding ->
                if (uiState.value.isPermissionDenied) {
                    // The Unit key starts the effect only when this branch enters composition.
                    // While isPermissionDenied stays true, recompositions do not show the snackbar
                    // again, but going false and then true re-enters the branch and shows it once
                    // more.
                    LaunchedEffect(Unit) {
                        snackbarHostState.showSnackbar(
                            message = permissionMessage,
                            duration = SnackbarDuration.Short
                        )
                    }
                }
                Box(modifier = Modifier.padding(innerPadding)) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Passes isContactLimited as BodyText's enabled flag, so the limited case
                        // gets the first color resource.
                        BodyText(uiState.value.isContactLimited)
                        Spacer(modifier = Modifier.height(16.dp))
                        // Disabled while contacts are limited, so OnClickInviteButton can only be
                        // sent when isContactLimited is false.
                        PrimaryButton(
                            onClick = { onAction(ContactInviteByAddressUiAction.OnClickInviteButton) },
                            text = stringResource(R.string.contact_add_invite_address_invite_button),
                            enabled = !uiState.value.isContactLimited
                        )

                        // Shown only in the limited case, offering
                        // OnClickOpenContactLimitationHelp in place of the disabled invite.
                        if (uiState.value.isContactLimited) {
                            val limitationText = stringResource(R.string.contact_limit_address_book_invitaiton_unavailable)
                            ContactLimitLayout(
                                text = limitationText,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                                onClick = { onAction(ContactInviteByAddressUiAction.OnClickOpenContactLimitationHelp) }
                            )
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun BodyText(
    enabled: Boolean, modifier: Modifier = Modifier
) {
    // The color follows enabled: true selects gray_055_white_alpha_55, and false selects
    // gray_085_white_alpha_85.
    Text(
        text = stringResource(id = R.string.contact_add_invite_address_body), modifier = modifier,
        color = colorResource(
            id = if (enabled) {
                R.color.gray_055_white_alpha_55
            } else {
                R.color.gray_085_white_alpha_85
            }
        ),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
