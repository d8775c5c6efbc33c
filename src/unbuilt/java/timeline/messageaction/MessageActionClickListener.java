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
            // The position indexes actions directly, so the list order must match the rows shown.
            actionId = ((MessageAction)this.actions.get(position)).action.id;
        }catch (ArrayIndexOutOfBoundsException exception){
            // falls back to the reply action
            MessageAction.Action action = MessageAction.Action.REPLY;
            // Only ArrayIndexOutOfBoundsException is caught here. Any other exception from get
            // propagates.
            actionId = 0;
        }
        MessageActionDialog.Companion.getClass();
        String requestKey = MessageActionDialog.REQUEST_KEY;
        // The bundle always carries all three keys: the action id as an Integer, the message id,
        // and the item id as a Long.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair<String, Integer>(MessageActionDialog.KEY_ACTION_ID, actionId), new Pair<String, String>(MessageActionDialog.KEY_MESSAGE_ID, this.messageId), new Pair<String, Long>(MessageActionDialog.KEY_ITEM_ID, this.itemId)});
        FragmentKt.a(bundle, this.dialog, requestKey);
        Dialog currentDialog = this.dialog.l;
        // Dismissal happens only after FragmentKt.a has been called, and only when l is non-null.
        if (currentDialog !=null){
            currentDialog.dismiss();
        }

    }
}
