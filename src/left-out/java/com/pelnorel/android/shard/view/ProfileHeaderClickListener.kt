/*
 * Click handler that starts a UserProfileHeaderUpdate coroutine for the profile header.
 */
package com.pelnorel.android.shard.view

import android.view.View
import com.pelnorel.android.shard.legacy.databinding.UserProfileHeaderBinding
import kotlinx.coroutines.launch

class ProfileHeaderClickListener(private val outerView: ProfileView, private val profileView: ProfileView, private val headerBinding: UserProfileHeaderBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        // The coroutine runs in outerView's scope rather than profileView's, and the clicked view
        // itself is not used.
        outerView.scope.launch(block = UserProfileHeaderUpdate(profileView, headerBinding))
    }
}
