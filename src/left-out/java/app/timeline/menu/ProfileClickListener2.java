/*
 * Handles a profile dialog button press by mode. Mode 0 reports a confirm to the view model and
 * passes TRUE with the result channel to ChannelsKt.a. Any other mode reports a decline and passes
 * FALSE.
 */
package app.timeline.menu;

import android.content.DialogInterface;

import com.pelnorel.android.shard.view.ProfileView;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;

public final class ProfileClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final ProfileView profileView;
    public final boolean enabled;
    /**
     * Typed as Channel here, though the constructor accepts only a BufferedChannel.
     */
    public final Channel resultChannel;

    public ProfileClickListener2(ProfileView profileView, boolean enabled, BufferedChannel resultChannel, int mode) {
        this.mode = mode;
        this.profileView = profileView;
        this.enabled = enabled;
        this.resultChannel = resultChannel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        var listener = this;
        // Only 0 selects confirm, and 1, -1 or any other value falls to decline, so a new mode
        // needs its own case.
        switch (mode) {
        case 0: {
            var view = this.profileView;
            view.viewModel.onConfirmed(listener.enabled);
            ChannelsKt.a(listener.resultChannel,Boolean.TRUE);
            break;
        }
        default: {
            var view = this.profileView;
            view.viewModel.onDeclined(listener.enabled);
            ChannelsKt.a(listener.resultChannel,Boolean.FALSE);
        }
        }
    }
}
