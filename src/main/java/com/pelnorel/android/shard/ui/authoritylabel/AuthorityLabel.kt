/*
 * Wraps one Authority as a Compose-stable value, and equality compares only that authority.
 */
package com.pelnorel.android.shard.ui.authoritylabel

import androidx.compose.runtime.Immutable
import com.pelnorel.android.domain.model.Authority

@Immutable
data class AuthorityLabel(val authority: Authority)
