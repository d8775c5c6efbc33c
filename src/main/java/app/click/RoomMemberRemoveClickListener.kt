/*
 * Forwards a remove click for one member to the adapter's removal callback; both mode branches
 * make the same call, so mode has no effect on the result.
 */
package app.click

import android.view.View
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.shard.adapter.RoomMemberEditAdapter

/**
 * メンバー削除ボタンを押されたイベント
 *
 */
class RoomMemberRemoveClickListener constructor(
        private val adapter: RoomMemberEditAdapter,
        private val member: Member,
        private val mode: Int
) : View.OnClickListener {
    /**
     * @inheritdoc
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> adapter.onMemberRemove.invoke(member)
            else -> adapter.onMemberRemove.invoke(member)
        }
    }
}
