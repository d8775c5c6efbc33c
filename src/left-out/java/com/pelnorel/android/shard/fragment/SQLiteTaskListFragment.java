/*
 * Shows a task list in a WebView page, either for one room or for the current user's open or done
 * tasks. Setup waits for a logged-in session, then resolves the task type, the room and the cache
 * key. renderTasks loads the tasks, merges them, stores them in TaskDatabase, sorts them, builds
 * list items and renders the page. Event handlers compare incoming ids with taskIds to decide
 * between a full re-render and removing one item through JavaScript. The page calls back through
 * the tap methods and loaded(), and isRendering keeps renders from overlapping.
 */
package com.pelnorel.android.shard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.g.f_2;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.ButterKnife;

import b.a_2;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.activity.TimelineActivity;
import com.pelnorel.android.shard.api.TaskApi;
import com.pelnorel.android.shard.data.AccountStore;
import com.pelnorel.android.shard.data.RoomRepository;
import com.pelnorel.android.shard.db.TaskDatabase;
import com.pelnorel.android.shard.db.TaskInsertTransaction;
import com.pelnorel.android.shard.event.RoomDescriptionEvent;
import com.pelnorel.android.shard.event.TaskDeleteEvent;
import com.pelnorel.android.shard.event.TaskDoneEvent;
import com.pelnorel.android.shard.fragment.dialog.ProgressDialogFragment2;
import com.pelnorel.android.shard.fragment.listener.FragmentInteraction;
import com.pelnorel.android.shard.fragment.listener.FragmentInteractionListener;
import com.pelnorel.android.shard.helper.ActionBuilder;
import com.pelnorel.android.shard.helper.ChatUtils;
import com.pelnorel.android.shard.helper.Subscriptions;
import com.pelnorel.android.shard.html.EmptyStateBuilder;
import com.pelnorel.android.shard.html.ListItem;
import com.pelnorel.android.shard.html.TaskItemBuilder;
import com.pelnorel.android.shard.html.TaskListHeader;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.model.Task;
import com.pelnorel.android.shard.model.TaskComparator;
import com.pelnorel.android.shard.sync.TaskMerger;
import com.pelnorel.android.shard.util.NetworkUtil;
import com.pelnorel.android.shard.util.toast.ToastHelper;

import f.h.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.ecstudio.chatworkandroid.R;

public class SQLiteTaskListFragment extends CWWebViewFragment {
  private static final String TAG = SQLiteTaskListFragment.class.getSimpleName();

  static final String PROGRESS_DIALOG_TAG = ProgressDialogFragment2.class.getSimpleName();
  private static Looper MAIN_LOOPER = Looper.getMainLooper();
  /**
   * Static and bound to the main looper, so background callbacks and JavaScript-interface calls in
   * every instance post their UI work through it.
   */
  static Handler mainHandler = new Handler(MAIN_LOOPER);

  /**
   * These four fields are written to and read from the Bundle by the Icepick companion class;
   * taskType holds the TaskType code, not the enum.
   */
  public int taskType;
  public long roomId;
  public boolean showEmpty;
  public boolean finishFirstTimeRendering;

  /**
   * The label strings are filled by ButterKnife.bind in onActivityCreated, so they are null before
   * that runs.
   */
  @BindString(R.string.task_incharge) public String mTaskAssignee;
  @BindString(R.string.task_client) public String mTaskAssigner;
  @BindString(R.string.task_limit) public String mTaskLimit;
  @BindString(R.string.button_incomplete) public String mTaskToOpen;
  @BindString(R.string.button_complete) public String mTaskToDone;
  @BindString(R.string.task_nothing) public String mTaskNothing;
  @BindString(R.string.task_delete_hint) public String mTaskRemove;
  @BindString(R.string.sending) public String mTaskProcessing;
  /**
   * Names the rendered page. For ROOM it is roomId followed by the type's cacheSuffix (room 42
   * gives "42" plus the suffix); for other types it is the suffix alone.
   */
  String cacheKey;
  ProgressDialogFragment2 removeDialog;
  ProgressDialogFragment2 processingDialog;
  TaskType taskType2;
  private Room room;
  /**
   * Ids of the tasks last merged into a render, kept without duplicates. Events compare incoming
   * ids with this set and remove single ids after a task is deleted or done.
   */
  final LinkedBlockingDeque<Long> taskIds = new LinkedBlockingDeque<Long>();
  /**
   * Set from the start of a non-empty render until loaded() reports the page finished or the load
   * fails. While it is set, new renders and room events are skipped.
   */
  private final AtomicBoolean isRendering = new AtomicBoolean();
  final TaskDatabase taskDatabase = TaskDatabase.getInstance();

  /**
   * Every subscription started here is added to this set and is cleared in onDestroyView.
   */
  private final Subscriptions subscriptions = new Subscriptions();

  public static SQLiteTaskListFragment newInstance(TaskType taskType) {
    // A roomId of 0 means no room, so ensureRoom never finishes the activity for this instance.
    return newInstance(taskType, 0);
  }

  public static SQLiteTaskListFragment newInstance(
      TaskType taskType,
      long roomId
  ) {
    final SQLiteTaskListFragment fragment = new SQLiteTaskListFragment();
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    args.putInt("task_type", taskType.code);
    args.putLong("room_id", roomId);
    fragment.setArguments(args);
    // The instance is retained across configuration changes, so its fields, including taskIds,
    // survive them.
    fragment.setRetainInstance(true);

    return fragment;
  }

  @Override
  public void onActivityCreated(final Bundle savedState) {
    // The rest of setup runs inside the login subscription, so taskType2, cacheKey and both
    // dialogs stay null until a logged-in value arrives.
    super.onActivityCreated(savedState);

    ButterKnife.bind(this, getActivity());
    hideInitLayout();
    setProgressVisible(true);

    final SQLiteTaskListFragment self = this;
    f.o subscription = Session.observeLoggedIn()
        .a(f.a.b.a_2.a())
        .a((f.c.b_2<Boolean>) isLoggedIn -> {
          if (isLoggedIn) {
            // A fresh start reads the type and room from the arguments; after recreation a_2.b is
            // given savedState and the arguments are not read.
            if (savedState == null) {
              roomId = getArguments().getLong("room_id");
              taskType = getArguments().getInt("task_type");
            } else {
              a_2.b(self, savedState);
            }

            if (roomId != 0) {
              room = RoomRepository.findRoom(roomId);
              // When the room cannot be found, the remaining setup is skipped and taskType2,
              // cacheKey and the dialogs stay unset.
              if (room == null) {
                return;
              }
              ensureRoom();
            }

            taskType2 = TaskType.fromCode(taskType);
            cacheKey = taskType2 == TaskType.ROOM ? (roomId + taskType2.cacheSuffix) : taskType2.cacheSuffix;
            removeDialog = ProgressDialogFragment2.newInstance(mTaskRemove, false);
            processingDialog = ProgressDialogFragment2.newInstance(mTaskProcessing, false);

            // Only the OPEN and DONE lists notify their parent fragment. A parent that does not
            // implement FragmentInteractionListener is skipped without error.
            if (taskType2 == TaskType.OPEN || taskType2 == TaskType.DONE) {
              if (getParentFragment() != null) {
                try {
                  ((FragmentInteractionListener) getParentFragment()).onFragmentInteraction(FragmentInteraction.CREATE_VIEW);
                } catch (ClassCastException ignored) {
                }
              }
            }
          }
        });
    subscriptions.add(subscription);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    a_2.a(this, outState);
  }

  /**
   * Unbinding and clearing the subscriptions come before super.onDestroyView.
   */
  @Override
  public void onDestroyView() {
    ButterKnife.unbind(this);
    subscriptions.clear();

    super.onDestroyView();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 0 with RESULT_OK deletes, and only when the "task_id" extra (0 if absent)
    // names a task in the local database. The progress dialog shown here is dismissed in
    // onEvent(TaskDeleteEvent).
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      final long taskId = data.getLongExtra("task_id", 0);
      if (taskDatabase.getTask(Long.valueOf(taskId)) != null) {
        if (!removeDialog.isAdded()) {
          removeDialog.show(getChildFragmentManager(), PROGRESS_DIALOG_TAG);
        }
        RoomRepository.deleteTask(taskId);
      }
    }
  }

  /**
   * Has two paths: an empty list renders the "task-empty" page at once, and a non-empty list loads
   * asynchronously and renders cacheKey. Both begin with ensureRoom, which finishes the activity
   * if the room lookup failed.
   */
  public final void renderTasks(final f_2<Task> tasks) {
    ensureRoom();

    if (tasks.a() == 0) {
      // The empty path clears taskIds and does not touch isRendering, so it can run even while a
      // non-empty render is in flight.
      showEmpty = true;
      taskIds.clear();
      fontSizeHelper.setEmptyState(new EmptyStateBuilder().setMessage(mTaskNothing));
      final String print = fontSizeHelper.render("task-empty");
      loadFile(print);
      mainHandler.post(() -> {
        hideInitLayout();
        setProgressVisible(false);
      });
    } else {
      // 二重登録しない措置
      if (isRendering.compareAndSet(false, true)) {
        // Only the caller that flips isRendering from false to true starts a render. The flag is
        // cleared in loaded(), or when the load fails.
        f.o subscription = TaskApi.load(ChatUtils.forRoom(tasks, roomId))
            .a(i.c())
            .a(
                result -> {
                  // Ids are only appended, never cleared, in this path, so ids from earlier
                  // renders stay in taskIds alongside the new ones.
                  TaskMerger.reset();
                  final f_2<Task> mergedTasks = TaskMerger.merge(tasks);
                  for (Long taskId : ChatUtils.keyList(mergedTasks)) {
                    if (!taskIds.contains(taskId)) {
                      taskIds.offerLast(taskId);
                    }
                  }
                  List<Task> sortedTasks = ChatUtils.valueList(mergedTasks);
                  // The insert runs while holding TaskDatabase's lock, so it cannot interleave
                  // with other code that holds the same lock.
                  synchronized (TaskDatabase.getLock()) {
                    SQLiteDatabase database = TaskDatabase.getDatabase();
                    TaskDatabase.execute(database, TaskInsertTransaction.create(taskDatabase, sortedTasks, database));
                  }
                  ensureRoom();
                  // ROOM and OPEN lists sort with TaskComparator(false); every other type, DONE
                  // included, sorts with TaskComparator(true).
                  if (taskType2 != TaskType.ROOM && taskType2 != TaskType.OPEN) {
                    Collections.sort(sortedTasks, new TaskComparator(true));
                  } else {
                    Collections.sort(sortedTasks, new TaskComparator(false));
                  }
                  ArrayList<ListItem> items = new ArrayList<ListItem>();
                  items.addAll(toListItems(sortedTasks));
                  fontSizeHelper.setItems(items);
                  TaskListHeader header = new TaskListHeader().setItems(fontSizeHelper.getItems());
                  fontSizeHelper.setTaskList(header);
                  // The first render loads the page file. Later renders only re-render the cache
                  // key and reload the existing WebView on the main thread, and the reload is
                  // skipped if the view is gone.
                  if (!finishFirstTimeRendering) {
                    loadFile(fontSizeHelper.render(cacheKey));
                    finishFirstTimeRendering = true;
                  } else {
                    fontSizeHelper.render(cacheKey);
                    mainHandler.post(() -> {
                      WebView view = getWebView();
                      if (view != null) {
                        view.reload();
                      }
                    });
                  }
                  showEmpty = false;
                },
                throwable -> {
                  // Clearing the flag on failure lets the next renderTasks call try again.
                  // showEmpty and taskIds are left as they were.
                  isRendering.set(false);
                  showToast(R.string.raise_error);
                }
            );
        subscriptions.add(subscription);
      }
    }
  }

  /**
   * Used for the non-ROOM types. It keeps tasks whose status is "open" for OPEN (and "done" for
   * any other type) and that are assigned to the current user, then refetches when this set
   * disagrees with taskIds.
   */
  private void updateTasks(final f_2<Task> tasks) {
    // The type appears only in the unused StringBuilder text; nothing is done when an empty view
    // already shows an empty list.
    if (showEmpty && tasks.a() == 0) {
      new StringBuilder("Tasks is empty and already rendered empty view (type: ").append(taskType2).append(")");
    } else {
      final String status = (taskType2 == TaskType.OPEN ? "open" : "done");
      final f_2<Task> mergedTasks = new f_2<Task>(tasks.a());

      int count = tasks.a();
      for (int i = 0; i < count; ++i) {
        final Task task = tasks.b(i);
        if (task.status.equals(status) && task.isAssignedToMe()) {
          mergedTasks.c(task.id, task);
        }
      }

      List<Long> ids = ChatUtils.keyList(mergedTasks);
      // Refetches when the filtered set is empty, or differs in count or content: taskIds {1,2}
      // and ids {1,3} match in size but fail containsAll, so the list is refetched.
      if (mergedTasks.a() == 0 || ids.size() != taskIds.size() || !taskIds.containsAll(ids)) {
        final SQLiteTaskListFragment self = this;
        // Takes openTasks for OPEN and doneTasks otherwise, and hands them to renderTasks.
        // TaskUpdateErrorAction receives any error.
        f.o subscription = Task.fetchMyTasks()
            .c(myTasks -> (taskType2 == TaskType.OPEN ? myTasks.openTasks : myTasks.doneTasks))
            .a(
                mergedTasks1 -> self.renderTasks(mergedTasks1),
                new TaskUpdateErrorAction(this)
            );
        subscriptions.add(subscription);
      }
    }
  }

  /**
   * Ignored when the fragment is detached, has no activity, is mid-render, or the event is not
   * marked updated.
   */
  public void onEvent(RoomDescriptionEvent event) {
    if (!isDetached() && getActivity() != null) {
      // 画面更新中は無視
      if (isRendering.get()) {
        return;
      }

      if (event.updated) {
        if (taskType2 == TaskType.ROOM) {
          final f_2<Task> tasks = event.tasks;

          // A room list that already shows the empty view and receives no tasks is left alone.
          if (showEmpty && tasks.a() == 0) {
            return;
          }

          List<Long> ids = ChatUtils.keyList(tasks);
          // Re-renders on an empty list, or when the ids differ from taskIds by count or by an id
          // that taskIds lacks.
          if (tasks.a() == 0 || ids.size() != taskIds.size() ||
              !taskIds.containsAll(ids)) {
            renderTasks(tasks);
          }
        } else {
          new StringBuilder("Exist my task update (Type: ").append(taskType2.toString()).append(")");
          updateTasks(event.tasks);
        }
      }
    }
  }

  public void onEvent(TaskDeleteEvent event) {
    if (event.isSuccess()) {
      final long taskId = event.taskId;

      // A known id is dropped from taskIds and removed from the page by calling the page's
      // removeTask function, so there is no full re-render. Unknown ids change nothing.
      if (taskIds.contains(taskId)) {
        // 最新のTaskIdsからは削除
        taskIds.remove(taskId);
        // WebViewへ即反映
        executeJavascript(
            new ActionBuilder().setFunction("removeTask").addArgument(taskId).build()
        );
      }
    } else {
      showToast(R.string.chat_server_error_try_again);
    }

    // The dialog is dismissed on the main thread on success and on failure alike.
    mainHandler.post(() -> {
      if (removeDialog.isAdded()) {
        removeDialog.dismiss();
      }
    });
  }

  public void onEvent(TaskDoneEvent event) {
    if (event.isSuccess()) {
      final long taskId = event.taskId;

      // Handled the same way as a delete, but a failed result shows no toast and only dismisses
      // the dialog.
      if (taskIds.contains(taskId)) {
        // 最新のTaskIdsからは削除
        taskIds.remove(taskId);
        // WebViewへ即反映
        executeJavascript(
            new ActionBuilder().setFunction("removeTask").addArgument(taskId).build()
        );
      }
    }

    mainHandler.post(() -> {
      if (processingDialog.isAdded()) {
        processingDialog.dismiss();
      }
    });
  }

  @JavascriptInterface
  public void tapMove(final String taskId) {
    if (checkConnection()) {
      final Task task = taskDatabase.getTaskByKey(taskId);
      final Room targetRoom = task != null ? RoomRepository.findRoom(task.roomId) : null;
      if (targetRoom != null) {
        mainHandler.post(() -> startActivity(TimelineActivity.newIntent(targetRoom.id, targetRoom.name, task.messageId)));
      } else {
        showToast(R.string.raise_error);
      }
    }
  }

  /**
   * When offline, checkConnection has already shown its toast and no dialog is opened.
   */
  @JavascriptInterface public void tapRemove(final String taskId) {
    if (checkConnection()) {
      mainHandler.post(() -> {
        TaskRemoveDialogFragment dialog = TaskRemoveDialogFragment.newInstance(Long.valueOf(taskId), this);
        if (!dialog.isAdded()) {
          dialog.show(getChildFragmentManager(), TaskRemoveDialogFragment.TAG);
        }
      });
    }
  }

  /**
   * The dialog is shown on the main thread while completeTask is called on the calling thread. An
   * unknown key does nothing.
   */
  @JavascriptInterface public void tapDone(final String taskId) {
    if (checkConnection()) {
      final Task task = taskDatabase.getTaskByKey(taskId);
      if (task != null) {
        mainHandler.post(() -> {
          if (!processingDialog.isAdded()) {
            processingDialog.show(getChildFragmentManager(), PROGRESS_DIALOG_TAG);
          }
        });
        RoomRepository.completeTask(task.id);
      }
    }
  }

  /**
   * processingDialog is dismissed only in onEvent(TaskDoneEvent), the same path tapDone relies on.
   */
  @JavascriptInterface public void tapOpen(final String taskId) {
    if (checkConnection()) {
      final Task task = taskDatabase.getTaskByKey(taskId);
      if (task != null) {
        mainHandler.post(() -> {
          if (!processingDialog.isAdded()) {
            processingDialog.show(getChildFragmentManager(), PROGRESS_DIALOG_TAG);
          }
        });
        RoomRepository.reopenTask(task.id);
      }
    }
  }

  /**
   * Called by the page when it finishes loading. It always hides the initial layout and progress,
   * and clears isRendering only if a render had set it.
   */
  @Override
  @JavascriptInterface public void loaded(int wait) {
    super.loaded(wait);

    // 初期表示とプログレスを消す
    mainHandler.post(() -> {
      hideInitLayout();
      setProgressVisible(false);
    });

    // レンダリング完了
    if (isRendering.compareAndSet(true, false)) {
      new StringBuilder("Rendering complete / Task type: ").append(taskType2.toString());
    }
  }

  /**
   * OPEN and DONE lists keep only tasks assigned to currentUserId, so taskIds can hold ids that
   * never reach the page.
   */
  private List<ListItem> toListItems(List<Task> tasks) {
    ensureRoom();

    final List<ListItem> items;
    if (tasks.isEmpty()) {
      items = Collections.emptyList();
    } else {
      // Open/Doneの一覧には自分あてだけのタスクを出す
      boolean filterMine = taskType2 == TaskType.OPEN || taskType2 == TaskType.DONE;

      SharedPreferences sp = CWApplication.getSharedPrefs();
      // The user's "DATE_FORMAT" preference wins; the R.string.dateformat resource is the default.
      String DATE_FORMAT = sp.getString(
          "DATE_FORMAT",
          getActivity().getApplicationContext().getString(R.string.dateformat)
      );
      items = new ArrayList<ListItem>(tasks.size());
      for (final Task task : tasks) {
        if (filterMine && task.assigneeId != currentUserId) {
          continue;
        }

        // A task whose room is not found still gets an item, with an empty icon and "-" as its
        // name.
        String roomIcon = "";
        String roomName = "-";
        final Room room = RoomRepository.findRoom(task.roomId);
        if (room != null) {
          roomIcon = room.avatarUrl;
          roomName = room.name;
        }
        final Account assignee = AccountStore.findAccount(task.assigneeId);
        final Account assigner = AccountStore.findAccount(task.assignerId);
        // isMine is true when the current user is either the assignee or the assigner, and it is
        // passed to setButtons together with isDone.
        boolean isMine = task.assigneeId == currentUserId ||
            task.assignerId == currentUserId;
        boolean isDone = task.status.equals("done");

        items.add(
            new TaskItemBuilder()
                .setId(task.id)
                .setDoneTime(task.doneTime)
                .setAssignee(mTaskAssignee, assignee.name, assignee.avatarUrl)
                .setAssigner(mTaskAssigner, assigner.name, assigner.avatarUrl)
                .setLimit(mTaskLimit, task.limitTime, DATE_FORMAT)
                .setButtons(mTaskToOpen, mTaskToDone, isDone, isMine)
                .setRoom(roomIcon, roomName)
        );
      }
    }

    return items;
  }

  /**
   * Returns false after showing the offline toast, so each tap method stops at once.
   */
  private boolean checkConnection() {
    if (!NetworkUtil.isConnected(getActivity().getApplicationContext())) {
      ToastHelper.show(getActivity().getApplicationContext(), R.string.connection_offline);
      return false;
    }

    return true;
  }

  /**
   * Acts only when a roomId was given but its lookup failed; a roomId of 0 never triggers it.
   */
  final void ensureRoom() {
    if (roomId != 0 && room == null) {
      finishWithError();
    }
  }

  /**
   * Does nothing when there is no activity; otherwise it shows a toast and finishes the hosting
   * activity.
   */
  final void finishWithError() {
    if (getActivity() != null) {
      showToast(R.string.chat_information_failed_obtain);
      getActivity().finish();
    }
  }

  private void showToast(int message) {
    ToastHelper.show(getActivity().getApplicationContext(), message);
  }
}
