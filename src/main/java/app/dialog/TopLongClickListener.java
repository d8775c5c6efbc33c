/*
 * Returning true marks every long press as handled, so the view does not go on to show a context
 * menu for it.
 */
package app.dialog;

import android.view.View;

import com.pelnorel.android.shard.activity.TopActivity;

/**
 * Consumes every long click.
 */
public final class TopLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(final View view) {
        final TopActivity.Companion companion = TopActivity.Companion;
        return true;
    }
}
