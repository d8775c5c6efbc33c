/*
 * Screen for composing a chat message or a task for one room, opened through the static Intent
 * factories. onCreate loads the room and fills the field from the intent content or the room
 * draft. In task mode it swaps the mention button for assignee and deadline controls. Emoticon and
 * member panels open in an area sized from the measured keyboard height, task dialogs report back
 * through events, and sendMessage hands the text to RoomRepository. A TaskSendEvent then closes
 * the screen or re-enables sending, and onPause keeps unsent text as the room draft.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.data.RoomRepository;
import com.pelnorel.android.shard.event.TaskChargeEvent;
import com.pelnorel.android.shard.event.TaskLimitEvent;
import com.pelnorel.android.shard.event.TaskSendEvent;
import com.pelnorel.android.shard.fragment.EmoticonFragment;
import com.pelnorel.android.shard.fragment.MentionListener;
import com.pelnorel.android.shard.fragment.RoomMemberListFragment;
import com.pelnorel.android.shard.fragment.TextInsertListener;
import com.pelnorel.android.shard.fragment.dialog.TaskChargeSelectDialog;
import com.pelnorel.android.shard.fragment.dialog.TaskLimitDialog;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.util.Analytics;
import com.pelnorel.android.shard.util.NetworkUtil;
import com.pelnorel.android.shard.util.ToastHelper;

import a.a.a.c_2;

import b.a_2;

import e.b.a.ae;

import java.util.HashSet;

import jp.ecstudio.chatworkandroid.R;

/**
 * メッセージ送信画面です.
 */
public class MessageSendActivity extends AppCompatActivity implements MentionListener, TextInsertListener {

    /**
     * Used as the fragment tag for both task dialogs.
     */
    private static final String TAG = MessageSendActivity.class.getSimpleName();

    @Bind(R.id.layout_activity_message_send)
    public LinearLayout mParentLayout;
    @Bind(R.id.keyboard_toolbar_area)
    public FrameLayout mKeyboardToolbarArea;
    @Bind(R.id.message_field)
    public EditText mMessageField;
    @Bind(R.id.action_select_mention)
    public ImageButton mMentionSelectButton;
    @Bind(R.id.action_select_emoticon)
    public ImageButton mEmoticonSelectButton;
    @Bind(R.id.action_select_task_person)
    public ImageButton mPersonSelectButton;
    @Bind(R.id.action_select_task_limit)
    public ImageButton mLimitSelectButton;
    @Bind(R.id.selected_task_limit)
    public TextView mSelectedTaskLimit;
    @Bind(R.id.action_message_send)
    public ImageButton mMessageSendButton;

    /**
     * Bound to the main looper; runs the delayed panel changes after button and field clicks.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created during class initialisation, so it uses the looper of the thread that first loads
     * the class; it only re-enables the limit button.
     */
    private static final Handler handler = new Handler();

    /**
     * Each factory adds extras on top of this one, and onCreate reads them; a missing or zero
     * ROOM_ID makes onCreate show an error and finish.
     */
    public static Intent createIntent(String title, String subTitle, long roomId, long lastChatId) {
        Intent intent = new Intent(CWApplication.getAppContext(), MessageSendActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SUB_TITLE", subTitle);
        intent.putExtra("ROOM_ID", roomId);
        intent.putExtra("LAST_CHAT_ID", lastChatId);
        return intent;
    }

    public static Intent createIntentWithContent(String title, String subTitle, long roomId, long lastChatId, String content) {
        Intent intent = createIntent(title, subTitle, roomId, lastChatId);
        intent.putExtra("CONTENT", content);
        return intent;
    }

    /**
     * A nonzero EDIT_CHAT_ID is passed to RoomRepository.sendMessage; the other factories leave it
     * absent, which reads as 0.
     */
    public static Intent createEditIntent(String title, String subTitle, long roomId, long lastChatId, long editChatId, String content) {
        Intent intent = createIntentWithContent(title, subTitle, roomId, lastChatId, content);
        intent.putExtra("EDIT_CHAT_ID", editChatId);
        return intent;
    }

    /**
     * IS_TASKMODE is read only on a first creation; after re-creation the saved taskMode field
     * decides.
     */
    public static Intent createTaskIntent(String title, String subTitle, long roomId, long lastChatId, String content) {
        Intent intent = createIntentWithContent(title, subTitle, roomId, lastChatId, content);
        intent.putExtra("IS_TASKMODE", true);
        return intent;
    }

    EmoticonFragment emoticonFragment;
    RoomMemberListFragment memberListFragment;
    InputMethodManager inputMethodManager;

    /**
     * Task state kept across re-creation by the Icepick companion class; a taskLimit of 0 is shown
     * as no limit.
     */
    public long taskLimit = 0;
    public boolean taskMode = false;
    public HashSet<Long> taskCharge;
    public boolean allCheck = false;
    /**
     * While true, onPause copies the field text into room.draft; sendMessage clears it once a send
     * starts.
     */
    public boolean draftSave = true;

    private Room room;
    private long roomId;
    private long lastChatId;
    private long editChatId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_send);
        // Must follow setContentView, because every bound view is required to exist.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // ツールバー
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(intent.getStringExtra("TITLE"));
            actionBar.setSubtitle(intent.getStringExtra("SUB_TITLE"));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 入力メソッドマネージャ
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 部屋の情報を取得
        roomId = intent.getLongExtra("ROOM_ID", 0);
        room = RoomRepository.findRoom(roomId);
        // Returning right after finish keeps the rest of onCreate from using a null room;
        // lastChatId and editChatId are then never read.
        if (roomId == 0 || room == null) {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.raise_error);
            finish();
            return;
        }
        lastChatId = intent.getLongExtra("LAST_CHAT_ID", 0);
        editChatId = intent.getLongExtra("EDIT_CHAT_ID", 0);

        // メンバーリスト
        com.google.gson.w members = room.getMembers();
        // With a single member entry, the mention button is hidden and memberListFragment is never
        // created.
        if (members.a.entrySet().size() == 1) {
            mMentionSelectButton.setVisibility(View.GONE);
        } else {
            memberListFragment = RoomMemberListFragment.newInstance();
            memberListFragment.setMembers(members, room.isAdmin, false);
        }

        // 絵文字画面
        emoticonFragment = EmoticonFragment.newInstance();

        // テキストフィールド
        // インテントの内容を優先し、なければ下書きを表示する。
        String content = intent.getStringExtra("CONTENT");
        String draft = room.draft;
        // Example: content "Hi" with draft "old" shows "Hi"; empty content with draft "old" shows
        // "old"; both empty leaves the field blank.
        if (!TextUtils.isEmpty(content)) {
            mMessageField.setText(content);
        } else if (!TextUtils.isEmpty(draft)) {
            mMessageField.setText(draft);
        }

        // 復元処理
        if (savedInstanceState != null) {
            // On re-creation the IS_TASKMODE extra is not read; task mode then depends only on the
            // saved state.
            a_2.b(this, savedInstanceState);
        } else {
            taskMode = intent.getBooleanExtra("IS_TASKMODE", false);
        }

        // タスクモードの場合ボタンの表示変更
        if (taskMode) {
            ActionBar ba = getSupportActionBar();
            if (ba != null) {
                ba.setTitle(getString(R.string.send_task));
            }
            taskMode = true;
            // 自分しかいない状態なら自分を担当者とする
            if(room.getMembers().a.entrySet().size() <= 1) {
                taskCharge = new HashSet<Long>() {{
                    add(CWApplication.getUserId());
                }};
                allCheck = true;
            }
            // Task mode swaps the mention button for the assignee and deadline buttons and shows
            // the deadline label, filled from taskLimit just below.
            mMentionSelectButton.setEnabled(false);
            mMentionSelectButton.setVisibility(View.GONE);
            mPersonSelectButton.setVisibility(View.VISIBLE);
            mLimitSelectButton.setVisibility(View.VISIBLE);
            mSelectedTaskLimit.setVisibility(View.VISIBLE);
            updateTaskLimitText();
        }

        // カーソルを最後に
        if (savedInstanceState == null) {
            String text = mMessageField.getText().toString();
            // This runs only on first creation and only for non-empty text: for "abc" the cursor
            // goes to index 3.
            if (text.length() !=0)
                mMessageField.setSelection(text.length());
        }

        // キーボードツールエリア
        mKeyboardToolbarArea.setVisibility(View.GONE);

        // キーボードの開閉の監視は onResume で開始する

        mMessageField.setOnEditorActionListener((v, actionId, event) -> {
            // 完了ボタンでキーボードを閉じる
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done closes the keyboard and consumes the action; any other action returns false
                // so the field's default handling runs.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        a_2.a(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        com.google.android.gms.analytics.v t = Analytics.getTracker();
        t.a("Message Send");
        t.a(new com.google.android.gms.analytics.p().a());
    }

    @Override
    protected void onResume() {
        super.onResume();
        c_2.a().a(this);

        // キーボードの開閉を監視
        mParentLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onPause() {
        c_2.a().d(this);

        String message = mMessageField.getText().toString();
        // After a send has been started draftSave is false, so text already sent is not written
        // back as a draft.
        if (draftSave) {
            room.draft = message;
        }

        // API 16 introduced removeOnGlobalLayoutListener; older releases only offer the deprecated
        // removeGlobalOnLayoutListener.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            mParentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            mParentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        super.onPause();
    }

    /**
     * キーボードの開閉を監視し、キーボードツールエリアの高さを求めます.
     */
    int keyboardHeight;
    /**
     * When nonzero, this overrides the measured keyboardHeight in selectEmoticonOrMention.
     */
    int savedKeyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mParentLayout.getWindowVisibleDisplayFrame(r);
            // The height is the root view height less the bottom of the visible frame, less the
            // message field's height. Example: root 1920, visible bottom 1100 and field 120 give
            // 700.
            keyboardHeight = mParentLayout.getRootView().getHeight() - r.bottom - mMessageField.getHeight();
        }
    };

    /**
     * 送信結果を受け取ります.
     *
     * @param e 送信の結果を格納したイベント
     */
    public void onEventMainThread(TaskSendEvent e) {
        // On success the draft is emptied and the screen closes; draftSave is already false from
        // sendMessage, so onPause does not refill it.
        if (e.isSuccess()) {
            if (!TextUtils.isEmpty(room.draft)) {
                room.draft = "";
            }
            finish();
        } else {
            // On failure the button disabled in sendMessage is re-enabled and drafts are kept
            // again, so the unsent text survives leaving the screen.
            mMessageSendButton.setEnabled(true);
            draftSave = true;
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.unable_to_send);
        }
    }

    /**
     * タスクダイアログからタスクの担当を受け取ります.
     *
     * @param e イベント
     */
    public void onEvent(TaskChargeEvent e) {
        // The set and flag are kept for the next send and passed back to TaskChargeSelectDialog
        // when it is reopened.
        this.taskCharge = e.taskCharge;
        this.allCheck = e.allCheck;
    }

    /**
     * タスクダイアログからタスクの期限を受け取ります.
     *
     * @param e イベント
     */
    public void onEventMainThread(TaskLimitEvent e) {
        this.taskLimit = e.limit;

        updateTaskLimitText();
    }

    /**
     * タスク期限のテキスト表示を更新します.
     */
    private void updateTaskLimitText() {
        // 0 is the no-deadline value; any other value is converted with the e.b.a date classes and
        // formatted with the user's DATE_FORMAT preference, falling back to the app's dateformat
        // string.
        if (taskLimit == 0) {
            mSelectedTaskLimit.setText(R.string.no_limit);
        } else {
            String format = CWApplication.getSharedPrefs()
                    .getString("DATE_FORMAT", getString(R.string.dateformat));
            e.b.a.j date = ae.a(e.b.a.g_2.b(taskLimit), e.b.a.z.a()).b.d;
            mSelectedTaskLimit.setText(date.a(e.b.a.b.b_2.a(format)));
        }
    }

    /**
     * メッセージを送信します.
     */
    @OnClick(R.id.action_message_send)
    public void sendMessage() {
        String message = mMessageField.getText().toString();
        // Trimming rejects whitespace-only input: "  \n" becomes empty, and only the input_empty
        // toast is shown.
        if (TextUtils.isEmpty(message.trim())) {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.input_empty);
        } else if (!NetworkUtil.isOnline(getApplicationContext())) {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.connection_offline);
        } else {
            // Cleared before sending so that a pause while the request is pending does not save
            // the text as a draft.
            draftSave = false;
            if (!taskMode) {
                RoomRepository.sendMessage(roomId, message, lastChatId, editChatId);

                // 送信アクションをアナリティクスに送信
                Analytics.sendEvent(Analytics.getTracker(), "MESSAGE SEND", "Action message send", "Submit message send");
            } else {
                // A task needs at least one assignee. On this path draftSave is restored and the
                // button stays enabled, since nothing was sent.
                if (taskCharge == null || taskCharge.size() == 0) {
                    ToastHelper.INSTANCE.show(getApplicationContext(), R.string.send_task_error_no_charge);
                    draftSave = true;
                    return;
                }
                RoomRepository.sendTask(roomId, message, taskCharge, taskLimit);

                // 送信アクションをアナリティクスに送信
                Analytics.sendEvent(Analytics.getTracker(), "MESSAGE SEND", "Action task send", "Submit task send");
            }
            // The button stays disabled until a failed TaskSendEvent re-enables it; a success
            // closes the screen instead.
            mMessageSendButton.setEnabled(false);
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.sending);
        }
    }

    /**
     * メンションまたは絵文字のフラグメントを表示します.
     */
    @OnClick({R.id.action_select_emoticon, R.id.action_select_mention})
    public void selectEmoticonOrMention(View view) {
        boolean isEmoticon = false;
        String targetFragmentName;
        // The mention id and any other id fall through to the member list branch; the chosen
        // button gets the selected icon and the other the plain one.
        switch (view.getId()) {
            case R.id.action_select_emoticon:
                isEmoticon = true;
                targetFragmentName = EmoticonFragment.class.getSimpleName();
                mMentionSelectButton.setImageResource(R.drawable.ic_action_to);
                mEmoticonSelectButton.setImageResource(R.drawable.ic_action_emoticon_selected);
                break;
            case R.id.action_select_mention:
            default:
                targetFragmentName = RoomMemberListFragment.class.getSimpleName();
                mMentionSelectButton.setImageResource(R.drawable.ic_action_to_selected);
                mEmoticonSelectButton.setImageResource(R.drawable.ic_action_emoticon);
        }
        final boolean displayEmoji = isEmoticon;
        final String fragmentName = targetFragmentName;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Height precedence: a nonzero savedKeyboardHeight, then the measured value, then 700 when
        // nothing has been measured.
        if (savedKeyboardHeight != 0) {
            keyboardHeight = savedKeyboardHeight;
        } else if (keyboardHeight == 0) {
            // キーボードの高さが不明な場合の既定値
            keyboardHeight = 700;
        }
        final FragmentManager manager = getSupportFragmentManager();
        // This runs 40 ms later on the main thread, after the keyboard hide requested below, so
        // the panel takes the keyboard's place; in landscape its height is fixed at 300 pixels.
        mainHandler.postDelayed(() -> {
            manager.beginTransaction()
                    .replace(R.id.keyboard_toolbar_area, displayEmoji ? emoticonFragment : memberListFragment, fragmentName)
                    .commit();
            // 横画面時は高さを固定する
            mKeyboardToolbarArea.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, isLandscape ? 300 : keyboardHeight));
            mKeyboardToolbarArea.setVisibility(View.VISIBLE);
        }, 40);

        // 常にキーボードを隠す
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    @OnClick(R.id.message_field)
    public void onTouchMessageField(View view) {
        // After 100 ms the icons return to unselected and the panel is hidden, leaving room for
        // the keyboard requested below.
        mainHandler.postDelayed(() -> {
            mMentionSelectButton.setImageResource(R.drawable.ic_action_to);
            mEmoticonSelectButton.setImageResource(R.drawable.ic_action_emoticon);
            mKeyboardToolbarArea.setVisibility(View.GONE);
        }, 100);

        inputMethodManager.showSoftInputFromInputMethod(view.getWindowToken(), 0);
    }

    @OnClick(R.id.action_select_task_person)
    public void selectTaskPerson() {
        // タスク担当ダイアログを表示する。
        com.google.gson.w members = room.getMembers();
        // The dialog starts from the current assignees, which may be null, and allCheck; its
        // choice arrives later through a TaskChargeEvent.
        TaskChargeSelectDialog dialog = TaskChargeSelectDialog.newInstance(roomId, members, taskCharge, allCheck);
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }

    @OnClick(R.id.action_select_task_limit)
    public void selectTaskLimit(View view) {
        // ボタンを無効化し、一定時間後に有効化
        view.setEnabled(false);
        // Disabled for 500 ms so repeated taps within that window cannot open several deadline
        // dialogs.
        handler.postDelayed(() -> view.setEnabled(true), 500);

        // タスク期限ダイアログを表示する。
        TaskLimitDialog dialog = TaskLimitDialog.newInstance(taskLimit);
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /* メンバー */
    /**
     * テキストの入力欄にメンションを挿入します.
     *
     * @param accountId   メンション先のアカウントID
     * @param mentionName メンション先の名前
     */
    @Override
    public final void insertMention(long accountId, String mentionName) {
        // 挿入
        int selStart = mMessageField.getSelectionStart();
        // Selection ends are ordered with min and max because start can exceed end after a
        // backward selection. The mention replaces the selection, or is inserted at the cursor
        // when nothing is selected. Example: account 42 named Ann inserts "[To:42] Ann" followed
        // by a newline.
        int selEnd = mMessageField.getSelectionEnd();
        mMessageField.getText().replace(
                Math.min(selStart, selEnd),
                Math.max(selStart, selEnd),
                "[To:" + accountId + "] " + mentionName + "\n");
    }

    /**
     * テキストの入力欄にテキストを挿入します.
     *
     * @param text テキスト
     */
    @Override
    public final void insertText(String text) {
        // 挿入
        int selStart = mMessageField.getSelectionStart();
        int selEnd = mMessageField.getSelectionEnd();
        // Same ordering as insertMention; with no selection, start equals end and the text is
        // inserted at the cursor.
        mMessageField.getText().replace(
                Math.min(selStart, selEnd),
                Math.max(selStart, selEnd),
                text);
    }

    /**
     * ActionBar の ActionItem選択処理です.
     *
     * @param item 選択された ActionItem
     * @return 処理した場合は true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up closes the screen; onPause still saves the text as a draft while draftSave is
            // true.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
