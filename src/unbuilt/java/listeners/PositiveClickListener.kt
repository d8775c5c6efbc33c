package listeners

import android.content.DialogInterface
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.shard.activity.RoomAddActivity
import com.pelnorel.android.shard.model.Member
import java.util.concurrent.atomic.AtomicInteger

/**
 * The kind selects the branch: 0 is the done button of the role picker, which gives the member
 * the picked role (admin, member, read only) or, for the fourth item, takes the member out. With
 * nothing picked the role stays.
 */
class PositiveClickListener(
    private val kind: Int,
    private val checkedItem: AtomicInteger,
    private val activity: RoomAddActivity,
    private val member: Member
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val authority = when (checkedItem.get()) {
                    0 -> Authority.ADMIN
                    1 -> Authority.MEMBER
                    2 -> Authority.ROM
                    3 -> Authority.NONE
                    else -> return
                }
                activity.viewModel.authorityMap[member.accountId] = authority
            }
        }
    }
}
