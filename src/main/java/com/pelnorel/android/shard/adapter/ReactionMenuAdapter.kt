/*
 * Shows the enabled reaction types as rows with an icon and an optional caption, and highlights
 * the row whose type equals selectedType. A tap resolves the row through the RecyclerView kept
 * between attach and detach. It updates selectedType and rebinds everything only when the choice
 * changed. It then always reports the tapped reaction through onSelected. The list of reactions
 * lives in the companion object, so all instances index the same list.
 */
package com.pelnorel.android.shard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.dao.ReactionTypeDao
import com.pelnorel.android.shard.databinding.DialogReactionMenuItemBinding
import com.pelnorel.android.shard.model.ReactionType
import jp.ecstudio.chatworkandroid.R

class ReactionMenuAdapter(
    activity: FragmentActivity,

    // アイコンのみを表示
    private val hideCaption: Boolean,

    // 各スタンプのキー
    private var selectedType: String,

    // 選択時に呼ばれる、受け渡すパラメータは選択されたスタンプ
    private val onSelected: (ReactionType) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Evaluated once, when the companion is first initialized, and shared by every adapter
     * instance; getItemCount, onBindViewHolder and onClick all index into this one list.
     */
    companion object {
        // 表示するスタンプのリスト
        private val reactionTypes = ReactionTypeDao.getEnabledReactionTypes()
    }

    // ViewHolder
    class ReactionMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null when the view has no generated binding, so the holder
         * fails at creation instead of at first use.
         */
        val binding: DialogReactionMenuItemBinding =
            DataBindingUtil.bind(view) ?: throw IllegalStateException("Can not binding: DialogReactionMenuItemBinding")
    }

    private val context = activity
    private val inflater = LayoutInflater.from(activity)

    private var recyclerView: RecyclerView? = null

    // リスト枚数を返す
    override fun getItemCount(): Int {
        return reactionTypes.size
    }

    // RecyclerView を保持する
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    // View Holder へデータをセットする
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReactionMenuViewHolder

        // 表示するスタンプ
        val rt = reactionTypes[position]

        // スタンプ画像
        val builder = GlideApp.with(context)
            .load(rt.getDrawable(context))

        holder.binding.apply {
            builder.into(icon)
        }

        // スタンプ名
        holder.binding.apply {
            val textView = text
            // hideCaption is fixed for the adapter, so every row takes the same branch and a
            // recycled row never needs its caption made visible again.
            if (hideCaption) {
                textView.visibility = View.GONE
            } else {
                textView.text = rt.caption
            }
        }

        // 選択状態
        val isSelected = selectedType == rt.type
        holder.binding.apply {
            // Set on every bind, so a recycled row that was highlighted before loses the highlight
            // when it shows an unselected reaction.
            root.isSelected = isSelected
        }
    }

    // リスト Root View のレイアウトファイルを指定
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: DialogReactionMenuItemBinding = DialogReactionMenuItemBinding.inflate(inflater, parent, false)
        val view = binding.root
        view.setOnClickListener(this)
        return ReactionMenuViewHolder(view)
    }

    // RecyclerView を解放する
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    // リスト項目のクリック時
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        recyclerView ?: return
        val position = (recyclerView ?: return).getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            val rt = reactionTypes[position]
            // The list is rebound only when the selection actually changes, but onSelected fires
            // even when the already selected reaction is tapped again.
            if (rt.type != selectedType) {
                selectedType = rt.type
                notifyDataSetChanged()
            }
            onSelected(rt)
        }
    }

}
