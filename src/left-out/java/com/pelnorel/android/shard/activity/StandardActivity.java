/*
 * Main screen of the app: a left navigation drawer, a toolbar carrying a category spinner, and one
 * content fragment at a time kept in drawer_content_frame under the tag "FRAGMENT_TAG". onCreate
 * binds views, builds the drawer header from the session account and, on a fresh start only, runs
 * the services availability check before starting the registration service. onStart restores the
 * spinner index from shared preferences and either creates the chat list fragment with it or
 * passes it to the existing one. Drawer clicks reach selectDrawerItem, which switches between chat
 * list, contacts and tasks, or opens settings, after a 200 ms delay on the shared handler.
 * onPrepareOptionsMenu then fits the spinner and title to whichever fragment holds the tag.
 */
package com.pelnorel.android.shard.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.adapter.DrawerListAdapter;
import com.pelnorel.android.shard.data.RoomRepository;
import com.pelnorel.android.shard.event.ProfileEvent;
import com.pelnorel.android.shard.fragment.ChatListFragment;
import com.pelnorel.android.shard.fragment.ContactFragment;
import com.pelnorel.android.shard.fragment.SQLiteMyTaskFragment;
import com.pelnorel.android.shard.fragment.interaction.FragmentInteraction;
import com.pelnorel.android.shard.fragment.interaction.FragmentInteractionListener;
import com.pelnorel.android.shard.image.CircleTransform;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.service.CWRegistrationIntentService;
import com.pelnorel.android.shard.util.NetworkUtil;
import com.pelnorel.android.shard.util.SyncManager;
import com.pelnorel.android.shard.util.toast.ToastHelper;
import com.google.android.gms.common.b_2;
import com.squareup.b.aj;

import a.a.a.c_2;
import b.a_2;

import jp.ecstudio.chatworkandroid.R;

public class StandardActivity extends AppCompatActivity implements FragmentInteractionListener {
    private static final String TAG = StandardActivity.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binder's unbind; they
     * must stay non-private for the binder to assign them.
     */
    @Bind(R.id.navigation_drawer_layout) public DrawerLayout mDrawerLayout;
    @Bind(R.id.standard_toolbar) public Toolbar mToolbar;
    @Bind(R.id.standard_spinner) public AppCompatSpinner mSpinner;
    @Bind(R.id.standard_toolbar_shadow) public View mToolbarShadow;
    public DrawerListAdapter drawerAdapter;

    private ActionBar actionBar;
    private ListView drawerList;
    private View drawerHeader;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Created at the end of onCreate but attached in onStart, after the saved spinner index has
     * been applied, and only while the spinner has no listener yet.
     */
    private AdapterView.OnItemSelectedListener spinnerItemSelectedListener;

    /**
     * Static, so one handler is shared by every instance; all delayed drawer actions are posted to
     * it.
     */
    final static Handler handler = new Handler();

    /**
     * Built from the application context, so FLAG_ACTIVITY_NEW_TASK is required, and CLEAR_TASK
     * makes this activity the root of a fresh task with whatever was there before removed.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(CWApplication.getAppContext(), StandardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        // Paired with a_2.a(this, outState) in onSaveInstanceState, which receives the same
        // activity and the outgoing bundle.
        a_2.b(this, savedInstanceState);

        // Must follow setContentView, since the bound views are looked up in the inflated layout
        // and are used further down in this method.
        ButterKnife.bind(this);

        // A missing extra reads as 0, so only launches carrying a nonzero NOTIFICATION_ID clear
        // the stored "messages" entry.
        new Thread(() -> {
            // 通知から起動された場合は保存済みの通知メッセージを消す
            if (getIntent().getIntExtra("NOTIFICATION_ID", 0) != 0) {
                getSharedPreferences("notification", MODE_PRIVATE).edit().remove("messages").apply();
            }
        }).start();

        // Skipped when the activity is recreated with saved state, so the check and the service
        // start happen once per fresh launch rather than on every rotation.
        if (savedInstanceState == null) {
            boolean canUsePlayService = false;
            b_2 api = b_2.a();
            int resultCode = api.a(this);
            // A result of 0 is the only path that sets canUsePlayService; a nonzero result either
            // shows the dialog from api.a(this, resultCode) when api.a(resultCode) is true, or
            // toasts raise_error and calls finish(), and the rest of onCreate still runs.
            if (resultCode != 0) {
                if (api.a(resultCode)) {
                    api.a(this, resultCode).show();
                } else {
                    ToastHelper.show(getApplicationContext(), R.string.raise_error);
                    finish();
                }
            } else {
                canUsePlayService = true;
            }
            if (canUsePlayService) {
                startService(CWRegistrationIntentService.newIntent(this));
            }
        }

        // Drawer用のヘッダ設定
        drawerHeader = LayoutInflater.from(this)
                .inflate(R.layout.drawer_menu_header, null, false);
        Account me = Session.getMyAccount();
        AppCompatImageView avatar = (AppCompatImageView) ButterKnife
                .findById(drawerHeader, R.id.navigation_drawer_avatar);
        AppCompatImageView cover =
                (AppCompatImageView) ButterKnife.findById(drawerHeader, R.id.navigation_drawer_cover);
        AppCompatTextView name =
                (AppCompatTextView) ButterKnife.findById(drawerHeader, R.id.navigation_drawer_name);
        AppCompatTextView pelnorelId =
                (AppCompatTextView) ButterKnife
                        .findById(drawerHeader, R.id.navigation_drawer_pelnorel_id);

        drawerToggle = new DrawerToggle(this, this, mDrawerLayout, cover);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // The same toggle also receives syncState in onPostCreate, configuration changes and
        // options-item clicks, so those overrides must stay in step with this registration.
        mDrawerLayout.setDrawerListener(drawerToggle);

        // Me情報セット
        int defaultAvatarRes = R.drawable.ic_launcher;
        // With no account in the session, the header falls back to the launcher icon and empty
        // texts.
        if (me != null) {
            aj.a(getApplicationContext()).a(me.avatarUrl)
                    .a(new CircleTransform()).a(defaultAvatarRes).a().a(avatar, null);
            // The cover is loaded only for a non-null, non-empty URL; otherwise it keeps the image
            // from the header layout.
            if (me.coverUrl != null && !me.coverUrl.isEmpty()) {
                aj.a(getApplicationContext()).a(me.coverUrl).a(cover, null);
            }
            // A null or empty name or ID shows as ""; the name is trimmed, the ID is not.
            name.setText((TextUtils.isEmpty(me.name)) ? "" : me.name.trim());
            pelnorelId.setText((TextUtils.isEmpty(me.pelnorelId)) ? "" : me.pelnorelId);
        } else {
            avatar.setImageResource(defaultAvatarRes);
            name.setText("");
            pelnorelId.setText("");
        }

        // マイチャットを設定
        ImageView icon =
                (ImageView) ButterKnife.findById(drawerHeader, R.id.drawer_menu_icon);
        icon.setImageResource(R.drawable.plus_outline);

        TextView menuText = (TextView) ButterKnife.findById(drawerHeader, R.id.drawer_menu_text);
        menuText.setText(R.string.mychat);
        menuText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pelnorel_white));

        RelativeLayout header = (RelativeLayout) ButterKnife
                .findById(drawerHeader, R.id.drawer_header_mychat);
        // The click calls c(Gravity.LEFT) on the drawer layout, then runs openMyChat 200 ms later
        // on the shared handler.
        header.setOnClickListener(v -> {
            mDrawerLayout.c(Gravity.LEFT);
            handler.postDelayed(() -> openMyChat(), 200L);
        });

        DrawerListItemListener listener = new DrawerListItemListener(this);
        drawerAdapter = new DrawerListAdapter(this, listener);
        drawerList = (ListView) ButterKnife.findById(this, R.id.navigation_drawer_list);
        // Added before setAdapter, since ListView refuses header views added after an adapter is
        // set on older platform versions.
        drawerList.addHeaderView(drawerHeader);
        drawerList.setAdapter(drawerAdapter);

        // The separate shadow view is shown only below API 21 and hidden from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbarShadow.setVisibility(View.GONE);
        }
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden because the spinner fills that space;
            // onPrepareOptionsMenu turns the title back on for the contacts and tasks screens.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The spinner position indexes this array, and the same index stored as
        // "SPINNER_ITEM_INDEX" is handed to ChatListFragment as its category.
        String[] filterArray = getResources().getStringArray(R.array.room_category_filter);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner, filterArray);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        mSpinner.setAdapter(spinnerAdapter);

        spinnerItemSelectedListener = new SpinnerItemSelectedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences prefs = CWApplication.getSharedPrefs();
        // Defaults to 0, the first category, when nothing has been stored.
        int spinnerIndex = prefs.getInt("SPINNER_ITEM_INDEX", 0);
        mSpinner.setSelection(spinnerIndex, false);
        if (mSpinner.getOnItemSelectedListener() == null) {
            mSpinner.setOnItemSelectedListener(spinnerItemSelectedListener);
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag("FRAGMENT_TAG");
        // With no tagged fragment, a chat list is created for the saved index; an existing chat
        // list has its category changed; a contacts or tasks fragment is left as it is.
        if (f == null) {
            fm.beginTransaction().b(R.id.drawer_content_frame,
                    ChatListFragment.newInstance(spinnerIndex), "FRAGMENT_TAG").b();
        } else if (f instanceof ChatListFragment) {
            ChatListFragment l = (ChatListFragment) f;
            l.changeCategory(spinnerIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        a_2.a(this, outState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Matched by c_2.a().d(this) in onPause, so the registration and the sync run only while
        // the activity is in the foreground.
        c_2.a().a(this);
        SyncManager.getInstance().start(getApplicationContext(), true, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // Both are undone before super.onPause(), the reverse of the order used in onResume.
        c_2.a().d(this);
        SyncManager.getInstance().stop();
        super.onPause();
    }

    /**
     * Interactions reported by the hosted fragments are ignored.
     */
    @Override
    public final void onFragmentInteraction(FragmentInteraction e) {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(ProfileEvent event) {
        // Only the cover image is refreshed, and only when the event succeeded, an account exists,
        // its cover URL is non-empty and the network is connected; the avatar and texts stay as
        // built in onCreate.
        if (event.isSuccess()) {
            Account me = Session.getMyAccount();
            if (me != null) {
                ImageView cover = (ImageView)
                        ButterKnife.findById(drawerHeader, R.id.navigation_drawer_cover);
                if (TextUtils.isEmpty(me.coverUrl)) {
                    return;
                }
                if (NetworkUtil.isConnected(getApplicationContext())) {
                    aj.a(getApplicationContext()).a(me.coverUrl).a(cover, null);
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Read once up front; it decides below whether the contacts search state is restored.
        boolean drawerOpen = mDrawerLayout.d(Gravity.LEFT);
        View v = getCurrentFocus();
        // The soft keyboard is hidden each time the menu is prepared, provided the focused view is
        // attached to a window.
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // The tagged fragment's type picks the toolbar state: the chat list shows the spinner with
        // the app name, while contacts and tasks hide the spinner and show their own title; any
        // other fragment leaves the toolbar unchanged.
        if (actionBar != null) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG");
            if (f instanceof ChatListFragment) {
                mSpinner.setVisibility(View.VISIBLE);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setTitle(R.string.app_name);
            } else if (f instanceof ContactFragment) {
                mSpinner.setVisibility(View.GONE);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(R.string.contact);
                ContactFragment c = (ContactFragment) f;
                // While that check is true, the method returns before the query is put back, so
                // reopening the search waits for a later menu preparation.
                if (drawerOpen) {
                    return super.onPrepareOptionsMenu(menu);
                }
                // A non-empty saved query expands the search view, focuses it and fills it in
                // without submitting it.
                if (c.searchQuery != null && !c.searchQuery.isEmpty()) {
                    c.searchView.setIconified(false);
                    c.searchView.requestFocusFromTouch();
                    c.searchView.setQuery(c.searchQuery, false);
                }
            } else if (f instanceof SQLiteMyTaskFragment) {
                mSpinner.setVisibility(View.GONE);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(R.string.task);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first; when it consumes the click, the activity's own handling
        // is skipped.
        return drawerToggle.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and any state restore, so the toggle's indicator matches the
        // drawer's restored state.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen; the whole task is moved to the background instead.
        moveTaskToBack(true);
    }

    @OnItemClick(R.id.navigation_drawer_list)
    public void selectDrawerItem(int position) {
        // This call on the drawer layout happens for every position, before the switch.
        mDrawerLayout.a();
        // Position 0 is the header, so for example a click on the first adapter row arrives as 1
        // and shows the chat list; positions 0, 4 and any other unlisted value only reach
        // setItemChecked.
        switch (position) {
            case 1: {
                // The fragment manager is captured now and used by a static helper when the
                // delayed runnable fires.
                final FragmentManager fm = getSupportFragmentManager();
                handler.postDelayed(() -> showChatList(fm), 200L);
                break;
            }

            case 2: {
                final FragmentManager fm = getSupportFragmentManager();
                // Offline, a toast is shown and the method returns before setItemChecked, so the
                // checked row stays on the previous item.
                if (!NetworkUtil.isConnected(getApplicationContext())) {
                    ToastHelper.show(getApplicationContext(), R.string.connection_offline);
                    return;
                }
                handler.postDelayed(() -> showContacts(fm), 200L);
                break;
            }

            case 3: {
                final FragmentManager fm = getSupportFragmentManager();
                handler.postDelayed(() -> showTasks(fm), 200L);
                break;
            }

            case 5: { // 設定画面
                handler.postDelayed(() -> startActivity(SettingsActivity.createIntent()), 200L);
                // Returns so the settings row is never marked as checked.
                return;
            }
        }

        // Reached for positions 1 and 3, for 2 when online, and for any unlisted position,
        // including the header at 0.
        drawerList.setItemChecked(position, true);
    }

    // マイチャットを開く
    private void openMyChat() {
        // The network check comes before the repository lookup, and both branches end with the
        // same call on the drawer layout; a missing room only toasts raise_error.
        if (NetworkUtil.isConnected(getApplicationContext())) {
            Room room = RoomRepository.findMyChatRoom(Session.getMyAccountId());
            if (room != null) {
                startActivity(TimelineActivity.createIntent(Session.getMyAccountId(), room.roomId));
            } else {
                ToastHelper.show(getApplicationContext(), R.string.raise_error);
            }
            mDrawerLayout.a();
        } else {
            ToastHelper.show(getApplicationContext(), R.string.connection_offline);
            mDrawerLayout.a();
        }
    }

    /**
     * Static and driven only by the passed manager, so the delayed runnable needs no activity
     * fields; an existing chat list is kept even if the stored spinner index has changed since it
     * was created.
     */
    private static void showChatList(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag("FRAGMENT_TAG");
        if (fragment == null || !(fragment instanceof ChatListFragment)) {
            ChatListFragment chatList = ChatListFragment.newInstance(CWApplication.getSharedPrefs()
                    .getInt("SPINNER_ITEM_INDEX", 0));
            fm.beginTransaction().b(R.id.drawer_content_frame, chatList, "FRAGMENT_TAG").b();
        }
    }

    /**
     * Like showChatList, a new task fragment is created only when the tagged fragment is missing
     * or of another type.
     */
    private static void showTasks(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag("FRAGMENT_TAG");
        if (fragment == null || !(fragment instanceof SQLiteMyTaskFragment)) {
            SQLiteMyTaskFragment taskFragment = SQLiteMyTaskFragment.newInstance();
            fm.beginTransaction().b(R.id.drawer_content_frame, taskFragment, "FRAGMENT_TAG").b();
        }
    }

    /**
     * Only called once selectDrawerItem has found the network connected; an existing contacts
     * fragment, with its search query, is left in place.
     */
    private static void showContacts(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag("FRAGMENT_TAG");
        if (fragment == null || !(fragment instanceof ContactFragment)) {
            ContactFragment contactFragment = ContactFragment.newInstance();
            fm.beginTransaction().b(R.id.drawer_content_frame, contactFragment, "FRAGMENT_TAG").b();
        }
    }
}
