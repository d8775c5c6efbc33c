/*
 * Shows the actions for one of the user's own messages and reports the chosen one. newInstance
 * stores room_id and chat_id in the arguments and sets a target with request code 0.
 * onCreateDialog binds the labels and picks which ones to offer from RoomRepository's privilege
 * and own-talk checks for the room. On a tap it sends chat_id and a MyMessageActionType value to
 * the parent fragment's onActivityResult. Every way the dialog closes ends in onDismiss, which
 * hands out a DialogDismissedEvent.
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
 * 自分のメッセージ操作ダイアログ
 */
public class MyMessageActionDialog extends DialogFragment {
    public static final String TAG = MyMessageActionDialog.class.getSimpleName();

    @BindString(R.string.chat_action_quote_long)
    public String mQuote;

    @BindString(R.string.userguide_task_add)
    public String mAddTask;

    @BindString(R.string.chat_action_link_long)
    public String mInsertLink;

    @BindString(R.string.button_edit_long)
    public String mEdit;

    @BindString(R.string.chat_action_unread_long)
    public String mUnread;

    @BindString(R.string.button_delete_long)
    public String mDelete;

    public static MyMessageActionDialog newInstance(long roomId, long chatId, Fragment target) {
        MyMessageActionDialog dialogFragment = new MyMessageActionDialog();
        // A newly built fragment has no arguments yet, so a new Bundle is normally created here.
        Bundle args = dialogFragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putLong("room_id", roomId);
        args.putLong("chat_id", chatId);
        dialogFragment.setArguments(args);
        dialogFragment.setTargetFragment(target, 0);
        return dialogFragment;
    }

    @Override
    public void onDestroyView() {
        // Undoes the bind made in onCreateDialog before the superclass tears the view down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fills the labels from the activity's resources; this must happen before the list below
        // is built, or the labels would still be null.
        ButterKnife.bind(this, getActivity());

        final long roomId = getArguments().getLong("room_id");
        final long chatId = getArguments().getLong("chat_id");

        final boolean hasPrivilege = RoomRepository.hasPrivilege(roomId);
        final boolean isMyTalk = RoomRepository.isMyTalk(roomId);

        List<String> operators = new ArrayList<>();
        // Privilege and own talk give mQuote, mAddTask, mEdit, mInsertLink, mDelete. Privilege
        // alone gives mQuote, mInsertLink, mDelete, and own talk alone gives mAddTask. mUnread is
        // always added last, so the list is never empty.
        if (hasPrivilege && isMyTalk) {
            operators.add(mQuote);
            operators.add(mAddTask);
            operators.add(mEdit);
            operators.add(mInsertLink);
            operators.add(mDelete);
        } else if (hasPrivilege) {
            operators.add(mQuote);
            operators.add(mInsertLink);
            operators.add(mDelete);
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
                    // The tapped label is mapped back by comparing text in the order of this
                    // chain, so if two resources share the same text the earlier one wins. For
                    // example, with privilege only, tapping index 2 picks mDelete and sends
                    // DELETE.
                    String operator = operators.get(which);
                    intent.putExtra("select_action_type",
                            operator.equals(mQuote) ? MyMessageActionType.QUOTE.value
                            : operator.equals(mAddTask) ? MyMessageActionType.ADD_TASK.value
                            : operator.equals(mEdit) ? MyMessageActionType.EDIT.value
                            : operator.equals(mInsertLink) ? MyMessageActionType.INSERT_LINK.value
                            : operator.equals(mDelete) ? MyMessageActionType.DELETE.value
                            : operator.equals(mUnread) ? MyMessageActionType.UNREAD.value : MyMessageActionType.UNKNOWN.value);
                    // requestCode is the target request code (0), and resultCode is the tapped
                    // index, not a result constant.
                    getParentFragment().onActivityResult(getTargetRequestCode(), which, intent);
                    dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dismiss())
                .setOnCancelListener(new MyMessageCancelHandler(this))
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        c_2.a().e(new DialogDismissedEvent());
        super.onDismiss(dialog);
    }
}
