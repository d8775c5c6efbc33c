/*
 * Dialog click listener that takes no action for any kind: neither branch of onClick touches the
 * dialog or the button index, so a click brings only the behaviour the dialog applies by itself.
 */
package app.dialog;

import android.content.DialogInterface;

import com.pelnorel.android.shard.activity.WelcomeActivity;

public final class WelcomeDialogClickListener
        implements DialogInterface.OnClickListener {
	// Fields
	public final int kind;

	// Constructors
	public WelcomeDialogClickListener(final int kind) {
		super();
		this.kind = kind;
	}


	// Methods
	private final void handleClick(final DialogInterface dialogInterface, final int n) {
	}


	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		switch (this.kind) {
			case 0: {
				break;
			}
			default:
				final WelcomeActivity.Companion companion = WelcomeActivity.Companion;
				break;
		}
	}
}
