/*
 * Opens InternalTestMenuActivity with no tracking event, and requireActivity throws when the
 * fragment is not attached to an activity.
 */
package com.pelnorel.android.shard.fragment

import android.content.Intent
import com.pelnorel.android.feature.internaltest.InternalTestMenuActivity

internal class AccountFragmentOpenInternalTestMenu (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    `$fragment`.startActivity(Intent(`$fragment`.requireActivity(), InternalTestMenuActivity::class.java))
  }
}
