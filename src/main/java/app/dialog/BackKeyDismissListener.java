package app.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;

/**
 * 戻るボタンタップ時のみ、ダイアログを閉じる。
 */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        // From API 33 no key cancels, and true swallows every key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && n == KeyEvent.KEYCODE_BACK) {
            dialogInterface.cancel();
        }
        return true;
    }
}
