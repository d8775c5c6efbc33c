/*
 * Lists a room's members so the user can pick one to mention. The host context must implement
 * MentionListener; onAttach stores it, onDetach drops it, and onListItemClick passes the chosen
 * account id and display name to it. setMembers must run before any click, since it builds the
 * adapter that clicks read from.
 */
package com.pelnorel.android.shard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.adapter.ContactListAdapter;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.shard.store.AccountStore;
import com.pelnorel.android.shard.util.LocaleUtil;

import java.util.ArrayList;

import jp.ecstudio.chatworkandroid.R;

public class RoomMemberListFragment extends ListFragment {
  private static final String TAG = RoomMemberListFragment.class.getSimpleName();
  private boolean showNickname;

  public static RoomMemberListFragment newInstance() {
    final RoomMemberListFragment fragment = new RoomMemberListFragment();
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A host without MentionListener fails at attach time, with the context named in the rethrown
    // ClassCastException.
    try {
      listener = (MentionListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " は必ず MentionUserClickListener を実装する必要があります");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();

    // Cleared so that clicks arriving after detach are ignored by the null check in
    // onListItemClick.
    listener = null;
  }

  public final void setMembers(com.google.gson.w membersList, boolean showNickname, boolean forceInput) {
    ArrayList<Account> members;

    // コンタクトがいない場合
    if (membersList.a.entrySet().size() <= 1) {
      // EmptyMemberList is used when membersList.a has one entry or fewer; otherwise AccountStore
      // builds the members from membersList.
      members = new EmptyMemberList(this);
    } else {
      members = AccountStore.getMembers(membersList);
    }

    this.showNickname = showNickname;
    adapter =
        new ContactListAdapter(
            CWApplication.getAppContext(), members, showNickname, forceInput);

    setListAdapter(adapter);
  }

  /** アダプタ */
  public ArrayAdapter<Account> adapter;

  @Override
  final public void onListItemClick (ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);

    if (listener != null) {
      //Nickname設定
      boolean is_use_alwaysNickname =  CWApplication.getSharedPrefs().getBoolean("IS_USE_ALWAYS_NICKNAME", false);
      boolean isJapanese = LocaleUtil.getLanguage().equals("ja");

      String nickNameSuffix = CWApplication.getAppContext().getString(R.string.nickname_suffix);


      Account account = adapter.getItem(position);

      String name = account.name;

      // Under a Japanese locale the nickname_suffix string is appended after a space, e.g. name N
      // with suffix S becomes "N S".
      if (isJapanese) {
        name +=  " " + nickNameSuffix;
      }

      // A non-empty nickname replaces the whole name, suffix included, when the always-nickname
      // preference is on or showNickname is false.
      if ((is_use_alwaysNickname || !showNickname)
              && account.nickname != null && ! account.nickname.isEmpty()) {

        name = account.nickname;
      }

      listener.onMentionClick(account.id, name);
    }
  }

  private MentionListener listener;
}
