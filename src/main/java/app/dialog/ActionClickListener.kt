/*
 * Handles a tap in one of two ways, chosen by kind, and casts the three Any arguments to match
 * that kind. Kind 0 flips every user in TaskAddActivity's multi-user list between all checked and
 * all unchecked, then redraws the list and relabels the button. Any other kind sends a reaction to
 * a chat through TimelineAdapter, at most once every 600 ms and only while no reaction is pending.
 * If the arguments do not match the kind, the cast throws ClassCastException.
 */
package app.dialog

import android.view.View
import android.widget.Button
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.shard.adapter.MultiUserChoiceAdapter
import com.pelnorel.android.shard.adapter.TimelineAdapter
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import jp.ecstudio.chatworkandroid.R

class ActionClickListener(
    private val owner: Any, private val item: Any, private val extra: Any, private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (kind) {
            // 一括チェックアクション
            0 -> {

                val context = owner as TaskAddActivity
                val adapter = item as MultiUserChoiceAdapter
                val checkButton = extra as Button

                // The state before the tap picks the branch: when every user is checked, all are
                // unchecked; when some or none are checked, all become checked.
                val isChecked = context.viewModel.isAllChecked()
                val allUserIds = adapter.users

                if (isChecked) {
                    context.viewModel.uncheckAll()
                    // Redraws every row so the checkboxes show the new state.
                    adapter.notifyItemRangeChanged(0, allUserIds.size)
                    checkButton.setText(R.string.check_all)
                } else {
                    // 全ユーザーをチェック済みにする
                    val userSelections = (context.viewModel.useCase as TaskAddUseCaseImpl).selectedUsers
                    // Only keys already in the map are set to true; no entries are added.
                    userSelections.putAll(userSelections.mapValues { true })
                    adapter.notifyItemRangeChanged(0, allUserIds.size)
                    checkButton.setText(R.string.uncheck_all)
                }
            }
            else -> {

                val context = owner as TimelineAdapter
                val message = item as Chat
                val reaction = extra as ReactionType

                val now = System.currentTimeMillis()
                // For example, with lastSyncTime 1000, a tap at 1500 fails because 1600 is not
                // below 1500, and a tap at 1700 passes.
                val isBurstUpdateLessInterval: Boolean =
                    context.lastSyncTime + 600L < now
                // 前回の送信から600ミリ秒以上経過している場合のみ
                if (isBurstUpdateLessInterval) {
                    // リアクションの送信が完了するまで再送しない
                    if (!context.isReactionPending.get()) {
                        // The time is stored before sending, so the 600 ms window counts from this
                        // tap.
                        context.lastSyncTime = now
                        // Sets the pending flag, so later taps are ignored until something resets
                        // it.
                        context.isReactionPending.compareAndSet(false, true)
                        context.onChatAction(message, reaction.type)
                    }
                }
            }
        }
    }
}
