/*
 * Routes a dialog cancel to the view model held by the given profile view, passing the boolean
 * fixed at construction.
 */
package app.timeline.menu;

import android.content.DialogInterface;

import com.pelnorel.android.shard.view.ProfileView;

public final class ProfileCancelListener2 implements DialogInterface.OnCancelListener {
    public final ProfileView profileView;
    public final boolean enabled;

    public ProfileCancelListener2(ProfileView profileView, boolean enabled) {
        this.profileView = profileView;
        this.enabled = enabled;
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        ProfileView view = this.profileView;
        // The flag is fixed for each listener, and unlike the click listener, no result channel is
        // involved.
        view.viewModel.onCanceled(this.enabled);
    }
}
