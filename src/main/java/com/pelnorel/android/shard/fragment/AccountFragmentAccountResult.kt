package com.pelnorel.android.shard.fragment

import android.os.Bundle
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog

/**
 * The account chosen in the account dialog goes on to the host activity's fragment manager, where
 * the home screen listens for it and switches accounts.
 */
internal fun onAccountResultComplete(fragment: AccountFragment, result: Bundle) {
    fragment.requireActivity().supportFragmentManager.setFragmentResult(MultiAccountDialog.requestKey, result)
}
