/*
 * Shows a fixed set of emoticons whose count, images, labels and inserted texts come from parallel
 * arrays in Constants, all read at the same position. getItemCount uses emoticonTexts, so
 * emoticonAnimations and emoticonStringIds must be at least as long and in the same order. A tap
 * looks up the position through the attached RecyclerView and passes that position's emoticon text
 * to the callback.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.databinding.FragmentEmoticonSelectItemBinding
import jp.ecstudio.chatworkandroid.R

/**
 * 絵文字選択のRecyclerView用アダプター
 *
 * @param activity FragmentActivityのインスタンス
 * @param onClickListener アイテムクリック時のコールバック
 */
class EmoticonSelectAdapter(
        activity: FragmentActivity,
        private val onClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * attach済のRecyclerView
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Images load through Glide with the application context, so they are tied to the
     * application's lifetime rather than to the activity's.
     */
    private val context: Context = activity.applicationContext

    /**
     * 絵文字のリソース名からDrawableリソースIDを取得するために使用するResourcesインスタンス
     */
    private val resources: Resources = activity.resources

    /**
     * [resources]で絵文字のDrawableリソースIDを取得する時に使用するパッケージ名
     */
    private val packageName: String = activity.packageName

    /**
     * ViewHolder生成時に使用するLayoutInflater
     */
    private val inflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int {
        return Constants.emoticonTexts.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.fragment_emoticon_select_item, parent, false)
        // One adapter instance handles the taps of every row.
        view.setOnClickListener(this)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            val resourceName = Constants.emoticonAnimations[position]
            // Finds the drawable by name at runtime; getIdentifier returns 0 when this package has
            // no drawable of that name.
            val resId = resources.getIdentifier(resourceName, "drawable", packageName)
            Glide.with(context).load(resId).into(imageView)

            // The label is used both as the accessibility description and as the visible name.
            val text = resources.getString(Constants.emoticonStringIds[position])
            root.contentDescription = text
            root.findViewById<TextView>(R.id.emoticon_select_view_item_name).text = text
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return

        // A detached adapter or an unresolved position ends the tap without calling the callback.
        val position = recyclerView?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
        if (position == RecyclerView.NO_POSITION) return

        val text = Constants.emoticonTexts[position]
        onClickListener(text)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = view.run { DataBindingUtil.bind<FragmentEmoticonSelectItemBinding>(this) }
                ?: throw IllegalStateException("Can not binding: FragmentEmoticonSelectItemBinding")
    }
}
