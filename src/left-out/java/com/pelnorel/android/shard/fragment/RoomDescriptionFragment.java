/*
 * Shows a room's description text in a WebView page after fetching any accounts it refers to that
 * AccountStore does not yet hold. The room id and text arrive as arguments and become a
 * RoomDescription in onCreate. onActivityCreated shows the progress overlay; loadUsers then either
 * shows the description at once or fetches accounts through UserFetchCallback. The page's loaded
 * callback hides the overlay again on the UI thread.
 */
package com.pelnorel.android.shard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.pelnorel.android.shard.event.RoomDescriptionEvent;
import com.pelnorel.android.shard.item.DescriptionItem;
import com.pelnorel.android.shard.model.RoomDescription;
import com.pelnorel.android.shard.store.AccountStore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoomDescriptionFragment extends CWWebViewFragment {
  private static final String TAG3 = RoomDescriptionFragment.class.getSimpleName();

  public long roomId;
  public RoomDescription description;

  /**
   * Stores the room id under ROOM_ID and the raw description under CONTENT, which onCreate reads
   * back.
   */
  public static RoomDescriptionFragment newInstance(long roomId, String content) {
    final RoomDescriptionFragment fragment = new RoomDescriptionFragment();
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    args.putLong("ROOM_ID", roomId);
    args.putString("CONTENT", content);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Retained across configuration changes, so the same instance and its description survive
   * activity recreation.
   */
  public RoomDescriptionFragment() {
    setRetainInstance(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    roomId = getArguments().getLong("ROOM_ID");
    description = new RoomDescription(roomId, args.getString("CONTENT"));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    // Progress is shown before loadUsers, so it covers both the account fetch and the page load.
    activity.runOnUiThread(() -> startLoading(this));
    loadUsers();
  }

  @SuppressWarnings("unused")
  @JavascriptInterface
  @Override
  public void loaded(int elapsed) {
    super.loaded(elapsed);
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(() -> finishLoading(this));
  }

  @SuppressWarnings("unused")
  public void onEvent(RoomDescriptionEvent event) {
  }

  /**
   * Copies the related ids into a set, which drops duplicates and stays independent of
   * description, then clears them from description. Ids AccountStore already holds and the id 0
   * are removed; e.g. related {0, 5, 7} with known [5] leaves {7} to fetch. An empty set shows the
   * description right away.
   */
  public final void loadUsers() {

    Set<Long> relatedIds = new HashSet<>();
    relatedIds.addAll(description.getRelatedIds());
    description.clearRelated();

    // 必要なユーザのみを取得
    List<Long> realIds = AccountStore.getAccountIds();
    relatedIds.removeAll(realIds);
    relatedIds.remove(0L);

    if (relatedIds.isEmpty()) {
      showDescription();
    } else {
      AccountStore.loadAccounts(relatedIds, new UserFetchCallback(this));
    }
  }

  /**
   * Adds the description as the page item and loads a page keyed by room, e.g. room 42 uses
   * "42-description".
   */
  final void showDescription() {
    fontSizeHelper.addItem(
        new DescriptionItem().setDescription(description.text));
    loadFile(
        fontSizeHelper.getPath(roomId + "-description"));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    getWebView().saveState(outState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    getWebView().restoreState(savedInstanceState);
  }

  /**
   * Both helpers refresh the layout before toggling the progress overlay, and both are run through
   * runOnUiThread.
   */
  static void startLoading(RoomDescriptionFragment fragment) {
    fragment.refreshLayout();
    fragment.setProgressVisible(true);
  }

  static void finishLoading(RoomDescriptionFragment fragment) {
    fragment.refreshLayout();
    fragment.setProgressVisible(false);
  }
}
