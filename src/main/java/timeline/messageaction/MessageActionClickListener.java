/*
 * Turns a tap on a message-action row into a fragment result. It looks up the action at the tapped
 * position and packs its id, the message id and the item index into a bundle under the dialog's
 * companion keys. It then posts the bundle under the dialog's request key and dismisses the dialog
 * if one exists.
 */
package timeline.messageaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.pelnorel.android.feature.timeline.messageaction.MessageAction;
import com.pelnorel.android.feature.timeline.messageaction.MessageActionDialog;

import java.util.List;

import kotlin.Pair;

public final class MessageActionClickListener implements AdapterView.OnItemClickListener {
    public final List actions;
    public final MessageActionDialog dialog;
    public final String messageId;
    public final long itemId;

    public MessageActionClickListener(List actions, MessageActionDialog dialog, String messageId, long itemId) {
        this.actions = actions;
        this.dialog = dialog;
        this.messageId = messageId;
        this.itemId = itemId;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int actionId;
        try{
            // position indexes actions directly, so the list must be in the same order as the rows
            // shown.
            actionId = ((MessageAction)this.actions.get(position)).getName().getId();
        }catch (ArrayIndexOutOfBoundsException exception){
            // falls back to the reply action
            MessageAction.Action action = MessageAction.Action.REPLY;
            // On that exception the result carries action id 0.
            actionId = 0;
        }
        String requestKey = MessageActionDialog.Companion.getRequestKey();
        // Three entries: the action id as an Integer, the message id as a String and itemId as a
        // Long under the message-index key, so receivers must read them with those types.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair<String, Integer>(MessageActionDialog.Companion.getResultActionKey(), actionId), new Pair<String, String>(MessageActionDialog.Companion.getResultMessageIdKey(), this.messageId), new Pair<String, Long>(MessageActionDialog.Companion.getResultMessageIndexKey(), this.itemId)});
        // Listeners registered for requestKey on the dialog's fragment manager receive this
        // bundle.
        FragmentKt.setFragmentResult(this.dialog, requestKey, bundle);
        Dialog currentDialog = this.dialog.getDialog();
        // Dismissal happens only after the result is set, and only when the dialog is shown.
        if (currentDialog !=null){
            currentDialog.dismiss();
        }

    }
}
