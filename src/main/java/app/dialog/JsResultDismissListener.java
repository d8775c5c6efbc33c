/*
 * Answers a WebView JsResult with cancel whenever the dialog goes away; a null result is skipped.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultDismissListener
        implements DialogInterface.OnDismissListener {
	// Fields
	public final JsResult result;

	// Constructors
	public JsResultDismissListener(final JsResult result) {
		super();
		this.result = result;
	}


	// Methods
	@Override
	public final void onDismiss(final DialogInterface dialogInterface) {
		if (this.result != null) {
			this.result.cancel();
		}
	}
}
