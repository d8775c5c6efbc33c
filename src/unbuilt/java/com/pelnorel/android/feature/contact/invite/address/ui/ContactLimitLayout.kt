package com.pelnorel.android.feature.contact.invite.address.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ecstudio.chatworkandroid.R

/**
 * Content of the "learn more" text button.
 */
val learnMoreLambda : @Composable RowScope.() -> Unit =  {
  Text(text = stringResource(id = R.string.learn_more), style = MaterialTheme.typography.button)
}
