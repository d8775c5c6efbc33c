/*
 * Shows message search results in a WebView page and reacts to the page's JavaScript callbacks. A
 * search result goes through showSearchResult, which caches it and keeps it as messageMap. It then
 * flattens the result into a header, date separators and message items, and loads the
 * "messagesearch" page; the page's loaded callback fades out the progress overlay on the main
 * thread. Taps on a message come back through tapMessage, which looks the id up in messageMap and
 * opens that room's timeline. Empty and failed searches go to showEmptyResult and showSearchError
 * instead, and subscriptions lives from onActivityCreated to onDestroy.
 */
package com.pelnorel.android.shard.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.activity.SearchActivity;
import com.pelnorel.android.shard.activity.TimelineActivity;
import com.pelnorel.android.shard.cache.SearchResultCache;
import com.pelnorel.android.shard.event.MessageSearchEvent;
import com.pelnorel.android.shard.helper.CollectionUtil;
import com.pelnorel.android.shard.helper.JavascriptBuilder;
import com.pelnorel.android.shard.helper.Subscriptions;
import com.pelnorel.android.shard.item.DateItem;
import com.pelnorel.android.shard.item.FontSizeItem;
import com.pelnorel.android.shard.item.HeaderItem;
import com.pelnorel.android.shard.item.ListItem;
import com.pelnorel.android.shard.item.MessageItem;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.shard.model.Message;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.store.AccountStore;
import com.pelnorel.android.shard.store.RoomRepository;
import com.pelnorel.android.shard.util.Analytics;
import com.pelnorel.android.shard.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.ecstudio.chatworkandroid.R;

public class MessageSearchFragment extends CWWebViewFragment {

  private static final String TAG2 = MessageSearchFragment.class.getSimpleName();

  /**
   * Arguments on a fresh fragment are normally null, so an empty bundle is attached; it carries no
   * keys.
   */
  public static MessageSearchFragment newInstance() {
    final MessageSearchFragment fragment = new MessageSearchFragment();
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    com.google.android.gms.analytics.v tracker = Analytics.getTracker();
    tracker.a("Message Search");
    tracker.a(new com.google.android.gms.analytics.p().a());
  }

  /** Subscriptions. */
  public Subscriptions subscriptions;

  /**
   * Shared by every instance; JavaScript interface callbacks arrive on a WebView thread, so UI
   * work started from them is posted here.
   */
  public static Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // On a fresh start the progress overlay is hidden until a search result arrives; after
    // recreation this call is skipped.
    if (savedInstanceState == null) {
      setProgressVisible(false);
    }

    // Created here and released in onDestroy, so onDestroy relies on onActivityCreated having run
    // first.
    subscriptions = new Subscriptions();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The WebView state goes into the same bundle that onViewStateRestored reads back.
    getWebView().saveState(outState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    getWebView().restoreState(savedInstanceState);
  }

  public final AtomicBoolean loading = new AtomicBoolean();

  @Override
  public void onDestroy() {
    subscriptions.unsubscribeAll();
    super.onDestroy();
  }

  @SuppressWarnings("unused")
  public void onEvent(MessageSearchEvent event) {}

  /**
   * The host must be a SearchActivity. An empty query shows the initial prompt and search badge;
   * otherwise the label shows the search_not_found format with the query filled in, e.g. query
   * "budget", next to the no-message badge.
   */
  public final void updateEmptyView() {
    RelativeLayout relativeLayout =
        ButterKnife.findById(getActivity(), R.id.init_layout);

    TextView textView = ButterKnife.findById(relativeLayout, R.id.search_label);
    ImageView imageView = ButterKnife.findById(relativeLayout, R.id.search_badge);

    if (((SearchActivity) getActivity()).getQuery().isEmpty()) {
      textView.setText(R.string.message_search);
      imageView.setImageResource(R.drawable.search_material);
    } else {
      final String query = ((SearchActivity) getActivity()).getQuery();

      textView.setText(getActivity().getString(R.string.search_not_found, query));
      imageView.setImageResource(R.drawable.nomessage_material);
    }
  }

  /**
   * Called from page JavaScript on a WebView thread. messageIdString must parse as a long and name
   * a message in messageMap, which showSearchResult fills; otherwise parseLong throws or the
   * lookup yields null. The room id used for navigation is read from the stored message.
   */
  @JavascriptInterface
  public void tapMessage(String roomIdString, final String messageIdString) {
    // Clearing focus in the page runs JavaScript, so it is posted to the main thread.
    mainHandler.post(() -> unfocus(this));

    Message targetMessage = messageMap.get(Long.parseLong(messageIdString));

    long roomId = targetMessage.roomId;

    Room room = RoomRepository.getRoom(roomId);
    // A room that RoomRepository does not know means no navigation, but the analytics event below
    // is still sent.
    if (room != null) {
      String name = room.name;
      final Intent intent = TimelineActivity.createIntent(roomId, name, targetMessage.id);
      startActivity(intent);
    }

    Analytics.sendEvent(
        Analytics.getTracker(), "MESSAGE SEARCH", "Tap the message", "Submit Message Tap");
  }

  /**
   * Page JavaScript calls this once the page has rendered; beyond the base handling, it only
   * triggers the overlay fade.
   */
  @Override
  @SuppressWarnings("unused")
  @JavascriptInterface
  public void loaded(final int elapsed) {
    super.loaded(elapsed);
    reloadMessages();
  }

  /**
   * Posts the progress fade only while the fragment still has an activity, because fadeOutProgress
   * looks its view up through getActivity.
   */
  final void reloadMessages() {
    if (!isAttached()) {
      return;
    }
    mainHandler.post(() -> fadeOutProgress(this));
  }

  /**
   * Search results keyed by message id, set by showSearchResult from SearchResultCache.store and
   * read by tapMessage.
   */
  LongSparseArray<Message> messageMap;

  /**
   * Flattens messages into list items and inserts a DateItem ahead of a message whenever
   * messageTime.b(lastTime) holds. An empty input returns an immutable empty list, which the
   * caller only copies from.
   */
  private static List<ListItem> buildListItems(final List<Message> messages) {
    List<ListItem> ret;
    if (messages.isEmpty()) {
      ret = Collections.emptyList();
    } else {
      final Context context = CWApplication.getAppContext();
      final SharedPreferences pref = CWApplication.getSharedPrefs();
      // The date format comes from the DATE_FORMAT preference and falls back to the dateformat
      // string resource. The time format appends a 24-hour clock, e.g. "yyyy/MM/dd" becomes
      // "yyyy/MM/dd HH:mm".
      final String dateFormat =
          pref.getString("DATE_FORMAT", context.getString(R.string.dateformat));
      final String timeFormat = dateFormat + " HH:mm";
      e.b.a.m lastTime = null;
      ret = new ArrayList<>(messages.size());
      for (Message message : messages) {
        // The sender is looked up by accountId for every message, and its id, name and image URLs
        // go into the item.
        Account account = AccountStore.getAccount(message.accountId);
        e.b.a.m messageTime =
            e.b.a.m.a(
                e.b.a.m.a(
                        e.b.a.g_2.b(1000L * message.sendTime),
                        e.b.a.z.a())
                    .d,
                e.b.a.p.c);
        // For the first message, lastTime starts equal to messageTime, so the check below compares
        // the value with itself.
        if (lastTime == null) {
          lastTime = messageTime;
        }
        if (messageTime.b(lastTime)) {
          ret.add(new DateItem().setDate(message.sendTime, dateFormat));
        } else {
          // When no separator is added, messageTime falls back to lastTime, so lastTime only
          // changes on a message that emitted a DateItem.
          messageTime = lastTime;
        }
        lastTime = messageTime;

        // Every item is marked not editable, not deletable and not selected. Quoted is set when
        // quotedId is nonzero.
        ret.add(
                new MessageItem()
                        .setMessageId(message.id)
                        .setAccountId(account.id)
                        .setAccountName(account.name)
                        .setThumbnailUrl(account.thumbnailUrl)
                        .setAvatarUrl(account.avatarUrl)
                        .setText(message.body, false)
                        .setTime(message.sendTime, timeFormat)
                        .setQuoted(message.quotedId != 0)
                        .setEditable(false)
                        .setDeletable(false)
                        .setSelected(false));
      }
    }

    return ret;
  }

  /**
   * True only while the fragment is not detached and still has a host activity; callers check it
   * before using getActivity.
   */
  public final boolean isAttached() {
    return !isDetached() && getActivity() != null;
  }

  /**
   * Hides the progress overlay, clears the page and switches the label and badge to the empty
   * state.
   */
  static void showEmptyResult(MessageSearchFragment fragment) {
    fragment.setProgressVisible(false);
    fragment.clearPage();
    fragment.updateEmptyView();
  }

  /**
   * Replaces the cache contents with searchResult and keeps the stored map as messageMap before
   * building items, so tapMessage later sees the same messages the page shows. The capacity is
   * size plus one for the header, and DateItems grow the list beyond that. The font size item is
   * added after the list items; then the "messagesearch" page is loaded and the overlay fade is
   * posted.
   */
  static void showSearchResult(MessageSearchFragment fragment, LongSparseArray searchResult) {
    SearchResultCache.clear();
    fragment.messageMap = SearchResultCache.store(searchResult);
    List<Message> messages = CollectionUtil.toList(fragment.messageMap);
    ArrayList<ListItem> listItems = new ArrayList<>(messages.size() + 1);
    listItems.add(new HeaderItem());
    listItems.addAll(buildListItems(messages));
    fragment.fontSizeHelper.setListItems(listItems);
    FontSizeItem fontSizeItem = new FontSizeItem().setFontSize(fragment.fontSizeHelper.getFontSize());
    fragment.fontSizeHelper.addItem(fontSizeItem);
    fragment.loadFile(fragment.fontSizeHelper.getPath("messagesearch"));
    fragment.reloadMessages();
  }

  /**
   * Prints the stack trace only when the throwable has a non-empty message. The raise_error toast
   * appears only while the fragment is attached, since its context comes from the activity.
   */
  public static void showSearchError(MessageSearchFragment fragment, Throwable throwable) {
    if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
      throwable.getMessage();
      throwable.printStackTrace();
    }
    Context applicationContext;
    if (fragment.isAttached()) {
      applicationContext = fragment.getActivity().getApplicationContext();
    } else {
      applicationContext = null;
    }
    if (applicationContext != null) {
      ToastUtil.INSTANCE.show(applicationContext, R.string.raise_error);
    }
  }

  /**
   * Builds a call to the page's unfocus function and runs it in the WebView; callers post it to
   * the main thread.
   */
  static void unfocus(MessageSearchFragment fragment) {
    fragment.runJavascript(new JavascriptBuilder().setFunction("unfocus").build());
  }

  /**
   * Fades progress_loading from fully opaque to transparent over 200 ms, with
   * ProgressFadeOutListener receiving the animation callbacks.
   */
  static void fadeOutProgress(MessageSearchFragment fragment) {
    RelativeLayout layout = ButterKnife.findById(fragment.getActivity(), R.id.progress_loading);
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(200L);
    animation.setAnimationListener(new ProgressFadeOutListener(fragment));
    layout.startAnimation(animation);
  }
}
