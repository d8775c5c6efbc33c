/*
 * Routes a click on a recycler row to one of two adapters. For the multi-account adapter it calls
 * one callback for position 0 and another for every other position. For the profile edit adapter
 * it emits the row position on the adapter's item event flow.
 */
package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.adapter.Auth0MultiAccountAdapter
import com.pelnorel.android.shard.adapter.ProfileEditAdapter

class AdapterClickListener : View.OnClickListener
{
    private val position: Int
    private val adapter: RecyclerView.Adapter<*>

    /**
     * コンストラクタ
     */
    constructor(position: Int, adapter: Auth0MultiAccountAdapter)
    {
        // 渡されたデータを保持
        this.position = position
        this.adapter = adapter
    }

    /**
     * コンストラクタ
     */
    constructor(adapter: ProfileEditAdapter, position: Int)
    {
        this.adapter = adapter
        this.position = position
    }

    /**
     * @inheritdoc
     */
    override fun onClick(v: View)
    {
        /*
         * エントリーの種類によって処理を変更
         */
        when (adapter)
        {
            is Auth0MultiAccountAdapter -> {
                // Position 0 is the first row, so a click on position 3, for example, takes the
                // other-item callback.
                if (this.position == 0) {
                    adapter.onFirstItemClick.invoke()
                } else {
                    adapter.onOtherItemClick.invoke()
                }
            }
            is ProfileEditAdapter -> {
                adapter.itemEvents.tryEmit(this.position)
            }
        }
    }
}
