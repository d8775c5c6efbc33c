/*
 * Creates a new chat room or edits an existing one. onCreate picks edit mode when the ROOM_ID
 * extra names a room that RoomRepository returns, hosts an AuthorityFragment whose adapter holds
 * each member's authority, and fills the form and a row of member avatars. Tapping edit members
 * sets menuVisible and fades in mMemberLayout, which shows the contact search item whose queries
 * start MemberSearchTask; home or back fades it out again. editConfirmedRoomChat checks the form,
 * shows a progress dialog and calls RoomRepository, and the outcome later arrives in onEvent as a
 * RoomSaveEvent, which closes the dialog and finishes the activity.
 */
package com.pelnorel.android.shard.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnorel.android.shard.Authority;
import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.adapter.AuthorityListAdapter;
import com.pelnorel.android.shard.data.RoomRepository;
import com.pelnorel.android.shard.event.RoomSaveEvent;
import com.pelnorel.android.shard.fragment.AuthorityFragment;
import com.pelnorel.android.shard.fragment.MemberSearchTask;
import com.pelnorel.android.shard.fragment.RoomCreateListener;
import com.pelnorel.android.shard.fragment.RoomMemberListener;
import com.pelnorel.android.shard.fragment.dialog.ProgressDialogFragment2;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.ui.CircleTransform;
import com.pelnorel.android.shard.ui.FadeInterpolator;
import com.pelnorel.android.shard.ui.SearchViewHelper;
import com.pelnorel.android.shard.util.Analytics;
import com.pelnorel.android.shard.util.ToastHelper;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.ecstudio.chatworkandroid.R;

public class RoomCreateActivity extends AppCompatActivity
        implements RoomMemberListener,
        RoomCreateListener {

    private static final String TAG = RoomCreateActivity.class.getSimpleName();
    /**
     * Tag under which the AuthorityFragment is added, so that onCreate can find the existing
     * instance after the activity is recreated.
     */
    private static final String FRAGMENT_TAG = AuthorityFragment.class.getSimpleName();

    @Bind(R.id.room_create_icon)
    public AppCompatImageView mPresetIcon;
    @Bind(R.id.room_create_name)
    public AppCompatEditText mRoomName;
    @Bind(R.id.room_create_description)
    public AppCompatEditText mRoomDescription;
    @Bind(R.id.room_create_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.member_layout)
    public RelativeLayout mMemberLayout;
    @Bind(R.id.member_count)
    public AppCompatTextView mMemberCount;
    @Bind(R.id.member_avatar1)
    public AppCompatImageView mMemberAvatar1;
    @Bind(R.id.member_avatar2)
    public AppCompatImageView mMemberAvatar2;
    @Bind(R.id.member_avatar3)
    public AppCompatImageView mMemberAvatar3;
    @Bind(R.id.member_avatar4)
    public AppCompatImageView mMemberAvatar4;
    @Bind(R.id.member_avatar5)
    public AppCompatImageView mMemberAvatar5;
    @Bind(R.id.member_avatar6)
    public AppCompatImageView mMemberAvatar6;
    @Bind(R.id.create_chat)
    public AppCompatButton mCreateChat;
    @Bind(R.id.save_chat)
    public AppCompatButton mSaveChat;
    @Bind(R.id.empty_badge)
    public AppCompatImageView mEmptyBadge;

    /**
     * Holds the room-name subscription added in onCreate and the search-query subscription added
     * in onCreateOptionsMenu.
     */
    private f.j.c_2 subscriptions;
    private InputMethodManager inputMethodManager;

    /**
     * 0 means no preset icon has been picked. In edit mode that makes onCreate show the room's
     * current iconUrl; in create mode it is replaced by ico_group. RoomCreateActivity$$Icepick
     * saves and restores this field.
     */
    public int selectedDrawable = 0;
    /**
     * Icon name sent to createRoom and updateRoom. It defaults to "group", is nulled on a fresh
     * edit launch, and is set from the NAME extra when a preset is picked.
     */
    public String selectedName = "group";

    /**
     * True while the member overlay is showing. It drives the search item's visibility and, once
     * restored from saved state, makes onCreate reopen the overlay.
     */
    public boolean menuVisible = false;
    /**
     * True only for a launch with no saved state, until the first onCreateOptionsMenu finishes;
     * search queries that arrive while it is true start no MemberSearchTask.
     */
    private boolean initialLaunch;

    boolean editMode;
    private long roomId;
    private Room room;
    ColorDrawable grayDrawable;
    /**
     * Avatar slots in display order: three in portrait and six in landscape.
     */
    private ArrayList<AppCompatImageView> memberAvatars = new ArrayList<>();
    private int avatarSlotCount;
    private AuthorityFragment authorityFragment;

    private ProgressDialogFragment2 progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the name field is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_room_create);
        ButterKnife.bind(this);
        b.a_2.b(this, savedInstanceState);

        subscriptions = new f.j.c_2();
        grayDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.shard_gray_03));
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Captured before anything else reads it, because onCreateOptionsMenu later clears it.
        initialLaunch = savedInstanceState == null;

        //updateまたはcreateの判定
        roomId = getIntent().getLongExtra("ROOM_ID", 0);
        // getLongExtra defaults to 0 when the extra is missing. Edit mode needs both a nonzero id
        // and a room found in the repository; an unknown nonzero id falls back to create mode
        // while still passing that id to AuthorityFragment.newInstance.
        room = RoomRepository.getRoom(roomId);
        editMode = (roomId != 0) && (room != null);

        boolean newFragment = false;
        // Thanks to the short-circuit, the tag lookup runs only when state is being restored. A
        // new fragment is made on a fresh launch or when no fragment survived under FRAGMENT_TAG;
        // otherwise the existing fragment keeps whatever authorities it already holds.
        if (initialLaunch || ((authorityFragment = (AuthorityFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG)) == null)) {
            newFragment = true;
            authorityFragment = AuthorityFragment.newInstance(roomId, editMode);
            getSupportFragmentManager().beginTransaction().b(R.id.room_create_member_authority_target, authorityFragment, FRAGMENT_TAG).b();
            getSupportFragmentManager().b();
            // Starts with the fragment's initial authorities; in edit mode this is overwritten
            // further down with the room's own authorities.
            authorityFragment.setAuthorities(authorityFragment.createInitialAuthorities());
        }

        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((editMode) ? R.string.chat_edit : R.string.create_chat_room);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //サムネイルのスロットを生成
        memberAvatars.add(mMemberAvatar1);
        memberAvatars.add(mMemberAvatar2);
        memberAvatars.add(mMemberAvatar3);
        // Landscape adds three more slots, so avatarSlotCount ends up as either 3 or 6.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            memberAvatars.add(mMemberAvatar4);
            memberAvatars.add(mMemberAvatar5);
            memberAvatars.add(mMemberAvatar6);
        }
        avatarSlotCount = memberAvatars.size();

        // 編集の場合はインフレート時に現状の情報で埋める
        if (editMode) {
            // Only on a fresh edit launch; after recreation, selectedName keeps the value saved
            // with the instance state.
            if (savedInstanceState == null) {
                selectedName = null;
            }
            mRoomName.setText(room.name);
            mRoomDescription.setText(room.description);

            final ArrayMap<Long, Authority> currentAuthority = room.getAuthorities();
            // The room's authorities are loaded only into a freshly made fragment, so member
            // changes held by a surviving fragment are not wiped out on rotation.
            if (newFragment) {
                authorityFragment.setAuthorities(currentAuthority);
            }

            // With no preset picked, the room's current icon URL is shown; otherwise the picked
            // drawable is shown.
            if (selectedDrawable == 0) {
                Picasso.with(getApplicationContext()).load(room.iconUrl)
                        .transform(new CircleTransform()).into(mPresetIcon, null);
            } else {
                Picasso.with(getApplicationContext()).load(selectedDrawable)
                        .transform(new CircleTransform()).into(mPresetIcon, null);
            }
            // Edit mode swaps in the save button; updateSaveButtonState picks between the two
            // buttons by the same editMode flag.
            mCreateChat.setVisibility(View.GONE);
            mSaveChat.setVisibility(View.VISIBLE);
        } else {
            if (selectedDrawable == 0)
                selectedDrawable = R.drawable.ico_group;
            Picasso.with(getApplicationContext()).load(selectedDrawable)
                    .transform(new CircleTransform()).into(mPresetIcon, null);
            // The create button starts grayed and disabled; updateSaveButtonState is what enables
            // it once the trimmed name is not blank.
            mCreateChat.setBackgroundDrawable(grayDrawable);
            mCreateChat.setTextColor(ContextCompat.getColor(this, R.color.shard_gray_12));
            mCreateChat.setEnabled(false);
        }
        // Runs after the fragment's authorities are in place, because it reads the avatar URLs
        // from the fragment's adapter.
        refreshMemberAvatars();

        // Reopens the member overlay when the restored state says it was open.
        if (menuVisible) {
            showRoomMember();
        }

        subscriptions.a(
                com.d.b.c.a_2.a(mRoomName)
                        .a(f.a.b.a_2.a())
                        .a(new RoomNameWatcher(this))
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        a.a.a.c_2.a().a(this);
        Tracker tracker = Analytics.getTracker();
        tracker.a(editMode ? "Room Create (Edit mode)" : "Room Create (Create mode)");
        tracker.send(new com.google.android.gms.analytics.p().a());
    }

    @Override
    protected void onStop() {
        a.a.a.c_2.a().d(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        subscriptions.b();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        b.a_2.a(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 carries a picked preset icon in the DRAWABLE and NAME extras; request 0
        // carries one member's new authority in the USER_ID and AUTHORITY extras. The result code
        // is not checked.
        switch (requestCode) {
            case 1:
                selectedDrawable = data.getIntExtra("DRAWABLE", 0);
                selectedName = data.getStringExtra("NAME");
                Picasso.with(getApplicationContext()).load(selectedDrawable)
                        .transform(new CircleTransform()).into(mPresetIcon, null);
                break;
            case 0:
                long uid = data.getLongExtra("USER_ID", 0);
                int authority = data.getIntExtra("AUTHORITY", 0);
                authorityFragment.setAuthority(uid, authority);
                // The adapter is notified after the change so that the member list redraws with
                // the new authority.
                authorityFragment.adapter.notifyDataSetChanged();
                break;
        }
    }

    // アイコン押下時のイベントハンドラ
    @OnClick(R.id.room_create_icon)
    public void showPresetIconSelectDialog(final AppCompatImageView v) {
        PresetIconDialog dialog = PresetIconDialog.newInstance();
        if (!dialog.isAdded())
            dialog.show(getSupportFragmentManager(), TAG);
    }

    // 作成または保存ボタン押下時のイベントハンドラ
    @OnClick({R.id.create_chat, R.id.save_chat})
    public void editConfirmedRoomChat() {
        // Builds a uid-to-role map from the adapter. ADMIN maps to "admin", MEMBER to "member",
        // and any other value to "readonly"; for example {5: ADMIN, 9: MEMBER} becomes {5:
        // "admin", 9: "member"}.
        final AuthorityListAdapter adapter = authorityFragment.adapter;
        final ArrayMap<Long, String> authorityMap = new ArrayMap<>(adapter.authorities.size());
        for (Map.Entry<Long, Authority> entry : adapter.authorities.entrySet()) {
            if (entry.getValue().equals(Authority.ADMIN)) {
                authorityMap.put(entry.getKey(), "admin");
            } else if (entry.getValue().equals(Authority.MEMBER)) {
                authorityMap.put(entry.getKey(), "member");
            } else {
                authorityMap.put(entry.getKey(), "readonly");
            }
        }
        // Both values are trimmed, so a name of only spaces counts as empty.
        final String name = mRoomName.getText().toString().trim();
        final String descript = mRoomDescription.getText().toString().trim();

        // チャット名が入力されているかどうか
        if (name.isEmpty()) {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.chatroom_no_name);
            return;
        }

        // 自身が所属しているかどうか
        if (!authorityMap.containsKey(Session.getAccountId())) {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.chatroom_no_self);
            return;
        }

        // adminが設定されているかどうか
        if (!authorityMap.values().contains("admin")) {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.chatroom_no_admin);
            return;
        }

        if (editMode) {
            // The dialog stays up until onEvent dismisses it when the RoomSaveEvent arrives.
            progressDialog = ProgressDialogFragment2.newInstance(getString(R.string.chat_editing), false);
            progressDialog.show(getSupportFragmentManager(), TAG);
            // 権限を数値(1: admin, 2: member, 3: readonly)で送る
            final JsonObject authorityJson = new JsonObject();
            // Walks the same adapter map again, this time with numeric codes, so {5: ADMIN, 9:
            // MEMBER, 12: other} gives {"5": 1, "9": 2, "12": 3}. The update sends both the string
            // map and this JSON.
            for (Map.Entry<Long, Authority> entry : authorityFragment.adapter.authorities.entrySet()) {
                final String uid = entry.getKey().toString();
                if (entry.getValue().equals(Authority.ADMIN)) {
                    authorityJson.addProperty(uid, 1L);
                } else if (entry.getValue().equals(Authority.MEMBER)) {
                    authorityJson.addProperty(uid, 2L);
                } else {
                    authorityJson.addProperty(uid, 3L);
                }
            }
            RoomRepository
                    .updateRoom(roomId, name, descript, selectedName, authorityMap, authorityJson);
        } else {
            progressDialog = ProgressDialogFragment2
                    .newInstance(getString(R.string.chat_creating), false);
            progressDialog.show(getSupportFragmentManager(), TAG);
            // Create sends only the string role map; it has no room id and no numeric JSON.
            RoomRepository.createRoom(name, descript, selectedName, authorityMap);
        }
    }

    // Memberの編集押下時のイベントハンドラ
    @OnClick(R.id.edit_room_member)
    public void showRoomMember() {
        // Setting the flag first causes the menu to be rebuilt with the search item visible.
        setMenuVisible(true);

        // Focus is cleared from both fields before the keyboard is hidden, and the window token
        // comes from whatever view still holds focus, if any.
        mRoomName.clearFocus();
        mRoomDescription.clearFocus();
        View v = getCurrentFocus();
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
            actionBar.setTitle(R.string.chatroom_edit_member);
        }

        // 200 ms fade-in of the member overlay from fully transparent to opaque.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new FadeInterpolator());
        animation.setDuration(200);
        animation.setAnimationListener(new ShowMemberAnimationListener(this));

        mMemberLayout.startAnimation(animation);
    }

    /**
     * Closes the member overlay: it reverses showRoomMember's title, icon and flag changes, then
     * fades out the overlay.
     */
    private void exitMemberEditing() {
        setMenuVisible(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A null indicator restores the theme's default up arrow in place of the close icon.
            actionBar.setHomeAsUpIndicator(null);
            if (editMode) {
                actionBar.setTitle(R.string.chat_edit);
            } else {
                actionBar.setTitle(R.string.create_chat_room);
            }
        }

        View v = getCurrentFocus();
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Refreshed here so that the avatar summary shows the member changes made in the overlay.
        refreshMemberAvatars();

        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new FadeInterpolator());
        animation.setDuration(200);
        animation.setAnimationListener(new HideMemberAnimationListener(this));

        mMemberLayout.startAnimation(animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after every invalidateOptionsMenu from setMenuVisible, so the search
        // item's visibility always follows menuVisible.
        getMenuInflater().inflate(R.menu.room_create, menu);

        MenuItem search = menu.findItem(R.id.action_contact_search);
        search.setVisible(menuVisible);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
        // These flags stop the keyboard from switching to a fullscreen extracted editor, for
        // example in landscape.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo
                .IME_FLAG_NO_FULLSCREEN);
        SearchViewHelper.setUp(searchView);

        subscriptions.a(
                com.d.b.b.b.a.a_2.a(searchView)
                        .a(TimeUnit.MILLISECONDS)
                        .a(f.a.b.a_2.a())
                        .a((f.c.b_2<CharSequence>) query -> {
                            // The flag is read when each query arrives, not when the subscription
                            // is made. An empty or null query passes true as the task's third
                            // argument.
                            if (!initialLaunch) {
                                new MemberSearchTask(authorityFragment, query,
                                        TextUtils.isEmpty(query)).execute();
                            }
                        })
        );

        // From here on, search queries do start MemberSearchTask.
        initialLaunch = false;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home closes the member overlay if it is open and otherwise asks about discarding
        // changes; both cases consume the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (menuVisible) {
                    exitMemberEditing();
                } else {
                    showDiscardDialog();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, so the new flag takes effect on
     * the search item.
     */
    private void setMenuVisible(boolean visible) {
        menuVisible = visible;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Same choice as the home button; super.onBackPressed is never called here.
        if (menuVisible) {
            exitMemberEditing();
        } else {
            showDiscardDialog();
        }
    }

    @Override
    public final void showEmptyContactBadge() {
        // The contact and search callbacks share a single badge view and swap only its background.
        mEmptyBadge.setBackgroundResource(R.drawable.empty_contact);
        mEmptyBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showEmptySearchBadge() {
        mEmptyBadge.setBackgroundResource(R.drawable.empty_search);
        mEmptyBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideEmptyBadge() {
        mEmptyBadge.setVisibility(View.GONE);
    }

    @Override
    public final void showMemberEditDialog(long uid) {
        // The dialog is told whether the user is already in the authority map, so a new member can
        // be told apart from an existing one.
        MemberEditDialog dialog = MemberEditDialog
                .newInstance(uid, authorityFragment.adapter.authorities.containsKey(uid));
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }

    private void showDiscardDialog() {
        DiscardChangesDialog dialog = DiscardChangesDialog.newInstance();
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Rebuilds the avatar row from scratch. Every slot is hidden, the overflow count is cleared,
     * and then slots are filled in order; in create mode slot 0 is the signed-in account and the
     * adapter's avatar URLs follow.
     */
    private void refreshMemberAvatars() {
        for (AppCompatImageView avatar : memberAvatars) {
            avatar.setVisibility(View.GONE);
        }
        mMemberCount.setText("");

        final ArrayMap<Long, String> authorityMap = authorityFragment.adapter.avatarUrls;

        // In create mode the signed-in account counts as one more. For example, in portrait (3
        // slots) with 4 URLs, count is 5, the label reads "+2", slot 0 is the own avatar and slots
        // 1–2 take the first two URLs.
        int count = authorityMap.size();
        if (!editMode) {
            ++count;
        }
        if (count > avatarSlotCount) {
            mMemberCount.setText("+" + (count - avatarSlotCount));
        }

        int slot = 0;
        if (!editMode) {
            Picasso.with(getApplicationContext()).load(Session.getAccount().avatarUrl)
                    .transform(new CircleTransform()).into(memberAvatars.get(slot), null);
            memberAvatars.get(slot).setVisibility(View.VISIBLE);
            ++slot;
        }

        for (Map.Entry<Long, String> entry : authorityMap.entrySet()) {
            // Stops once every slot is used; the remaining members appear only in the "+N" label.
            if (slot == avatarSlotCount) {
                break;
            }
            Picasso.with(getApplicationContext()).load(entry.getValue())
                    .transform(new CircleTransform()).into(memberAvatars.get(slot), null);
            memberAvatars.get(slot).setVisibility(View.VISIBLE);
            ++slot;
        }
    }

    public void onEvent(RoomSaveEvent event) {
        // The dialog is dismissed only if it is still attached; it is null when no save was
        // started.
        if (progressDialog != null && progressDialog.isAdded())
            progressDialog.dismiss();

        // Every outcome finishes the activity. Only a successful edit returns RESULT_OK with
        // ROOM_ID; a successful create finishes without setting a result.
        if (event.isSuccess()) {
            if (editMode) {
                ToastHelper.INSTANCE.show(getApplicationContext(), R.string.chatroom_updated);
                setResult(RESULT_OK, new Intent().putExtra("ROOM_ID", roomId));
                finish();
            } else {
                ToastHelper.INSTANCE.show(getApplicationContext(), R.string.chatroom_created);
                finish();
            }
        } else {
            ToastHelper.INSTANCE.show(getApplicationContext(), R.string.raise_error);
            finish();
        }
    }

    // ルーム名の入力有無に応じて作成・保存ボタンの有効状態を切り替える
    static void updateSaveButtonState(RoomCreateActivity activity) {
        // The button is chosen the same way onCreate chose which one to show. A name that is blank
        // after trimming, such as "  ", grays and disables the button; any other name gives the
        // cyan background, white text and enables it.
        AppCompatButton button;
        if (activity.editMode) {
            button = activity.mSaveChat;
        } else {
            button = activity.mCreateChat;
        }
        if (TextUtils.isEmpty(activity.mRoomName.getText().toString().trim())) {
            button.setBackgroundDrawable(activity.grayDrawable);
            button.setTextColor(ContextCompat.getColor(activity, R.color.shard_gray_12));
            button.setEnabled(false);
        } else {
            button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.background_strong_cyan));
            button.setTextColor(ContextCompat.getColor(activity, R.color.pelnorel_white));
            button.setEnabled(true);
        }
    }

    public static Intent createIntent() {
        // No ROOM_ID extra is added, so onCreate sees roomId 0 and opens in create mode.
        return new Intent(CWApplication.getAppContext(), RoomCreateActivity.class);
    }
}
