/*
 * Backs a ViewPager with one page per ReactionWithUser. Each page inflates a layout whose vertical
 * RecyclerView is filled by a ReactionUserListAdapter built from that reaction's users.
 * instantiateItem adds the page root to the container and returns that same view as the page key.
 * isViewFromObject compares against that key, and destroyItem removes it again.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.pelnorel.android.domain.model.ReactionWithUser
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.legacy.databinding.ReactionUserListBinding
import jp.ecstudio.chatworkandroid.R

class ReactionUserListPagerAdapter(
    context: FragmentActivity,
    val hideDisplayName: Boolean,
    val reactions: List<ReactionWithUser>,
    userService: UserServiceImpl
    ) : PagerAdapter() {
    /**
     * Kept as a Context but assigned only from the FragmentActivity parameter, so the cast back in
     * instantiateItem always succeeds.
     */
    val context: Context = context
    val userService: UserService = userService
    /**
     * The inflater is created on the first page instantiation and reused after that.
     */
    val inflater: Lazy<LayoutInflater> = lazy { LayoutInflater.from(this.context) }

    // コンテナから該当ページのビューを取り除く
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes only the page view for `object` from the container.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return reactions.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The !! throws if the layout does not inflate to a ReactionUserListBinding.
        val binding = DataBindingUtil.inflate<ReactionUserListBinding>(
            inflater.value,
            R.layout.reaction_user_list, container, false
        )!!

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.reactionUserList.layoutManager = layoutManager
        binding.reactionUserList.adapter = ReactionUserListAdapter(
            (context as FragmentActivity),
            hideDisplayName,
            reactions[position].users,
            userService as UserServiceImpl
        )

        // The tag is built from the position, so page 2 is tagged ReactionUserListPagerAdapter2.
        val tag = "ReactionUserListPagerAdapter$position"
        val root = binding.root
        root.tag = tag
        // PagerAdapter requires instantiateItem to add the page to the container itself.
        container.addView(root)

        return root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key returned for a page is its root view, so a page matches only its own view.
        return view == obj
    }

    companion object
}
