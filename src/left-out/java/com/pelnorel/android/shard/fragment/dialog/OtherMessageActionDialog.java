/*
 * Shows the actions for another user's message and reports the chosen one. newInstance stores
 * room_id and chat_id and sets a target with request code 1. onCreateDialog binds the labels and
 * picks which ones to offer from RoomRepository's privilege and own-talk checks. On a tap it sends
 * chat_id and an OtherMessageActionType value to the parent fragment's onActivityResult. Closing
 * by any route ends in onDismiss, which hands out a DialogDismissedEvent.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import butterknife.BindString;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import a.a.a.c_2;

import com.pelnorel.android.shard.event.DialogDismissedEvent;
import com.pelnorel.android.shard.repository.RoomRepository;

import jp.ecstudio.chatworkandroid.R;

/**
 * 他人のメッセージ操作ダイアログ
 */
public class OtherMessageActionDialog extends DialogFragment {
    public static final String TAG = OtherMessageActionDialog.class.getSimpleName();

    @BindString(R.string.chat_action_reply_long)
    public String mReply;

    @BindString(R.string.chat_action_quote_long)
    public String mQuote;

    @BindString(R.string.userguide_task_add)
    public String mAddTask;

    @BindString(R.string.chat_action_link_long)
    public String mInsertLink;

    @BindString(R.string.chat_action_unread_long)
    public String mUnread;

    public static OtherMessageActionDialog newInstance(long roomId, long chatId, Fragment target) {
        OtherMessageActionDialog dialogFragment = new OtherMessageActionDialog();
        Bundle args = dialogFragment.getArguments();
        // A newly built fragment has no arguments yet, so a new Bundle is normally created here.
        if (args == null) {
            args = new Bundle();
        }
        args.putLong("room_id", roomId);
        args.putLong("chat_id", chatId);
        dialogFragment.setArguments(args);
        dialogFragment.setTargetFragment(target, 1);
        return dialogFragment;
    }

    @Override
    public void onDestroyView() {
        // Undoes the bind from onCreateDialog before the superclass tears the view down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The labels must be bound before the list below is built, or they would still be null.
        ButterKnife.bind(this, getActivity());

        final long roomId = getArguments().getLong("room_id");
        final long chatId = getArguments().getLong("chat_id");

        final boolean hasPrivilege = RoomRepository.hasPrivilege(roomId);
        final boolean isMyTalk = RoomRepository.isMyTalk(roomId);

        List<String> operators = new ArrayList<>();
        // Privilege and own talk give mReply, mQuote, mAddTask, mInsertLink, and privilege alone
        // drops mInsertLink. Own talk alone gives only mAddTask, and mUnread is always last.
        if (hasPrivilege && isMyTalk) {
            operators.add(mReply);
            operators.add(mQuote);
            operators.add(mAddTask);
            operators.add(mInsertLink);
        } else if (hasPrivilege) {
            operators.add(mReply);
            operators.add(mQuote);
            operators.add(mAddTask);
        } else if (isMyTalk) {
            operators.add(mAddTask);
        }
        operators.add(mUnread);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.chat_action_title)
                .setItems(operators.toArray(new String[operators.size()]), (dialogInterface, which) -> {
                    // 選択された操作を親フラグメントに返す
                    Intent intent = new Intent();
                    intent.putExtra("chat_id", chatId);
                    // Maps the tapped label back by text in chain order, so duplicate texts
                    // resolve to the earlier action. For example, with own talk only, index 1 is
                    // mUnread and sends UNREAD.
                    String operator = operators.get(which);
                    intent.putExtra("select_action_type",
                            operator.equals(mReply) ? OtherMessageActionType.REPLY.value
                            : operator.equals(mQuote) ? OtherMessageActionType.QUOTE.value
                            : operator.equals(mAddTask) ? OtherMessageActionType.ADD_TASK.value
                            : operator.equals(mInsertLink) ? OtherMessageActionType.INSERT_LINK.value
                            : operator.equals(mUnread) ? OtherMessageActionType.UNREAD.value : OtherMessageActionType.UNKNOWN.value);
                    // requestCode is the target request code (1), and resultCode is the tapped
                    // index.
                    getParentFragment().onActivityResult(getTargetRequestCode(), which, intent);
                    dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dismiss())
                .setOnCancelListener(new OtherMessageCancelHandler(this))
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        c_2.a().e(new DialogDismissedEvent());
        super.onDismiss(dialog);
    }
}
