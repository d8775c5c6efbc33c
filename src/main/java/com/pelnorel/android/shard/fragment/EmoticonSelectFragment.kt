/*
 * Shows emoticons in a six-column grid and passes the JSON string of each tapped emoticon to the
 * listener that the host has assigned. Taps go from the EmoticonSelectAdapter callback through the
 * optional listener, and they are dropped while no listener is set.
 */
package com.pelnorel.android.shard.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnorel.android.shard.adapter.EmoticonSelectAdapter
import com.pelnorel.android.shard.databinding.FragmentEmoticonSelectBinding
import com.pelnorel.android.shard.ext.dataBinding
import jp.ecstudio.chatworkandroid.R

class EmoticonSelectFragment : Fragment(R.layout.fragment_emoticon_select) {
    /**
     * This is read when a tap happens, not when the view is built, so the host can set or replace
     * it at any time.
     */
    var listener: OnEmoticonClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireActivity()
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, 6)
            adapter = EmoticonSelectAdapter(context) { emoticonJson ->
                listener?.onEmoticonClick(emoticonJson)
            }
        }
    }

    private val _binding by dataBinding<FragmentEmoticonSelectBinding>()
    /**
     * Throws IllegalStateException when the delegate yields null, so use it only while the view
     * exists.
     */
    private val binding get() = checkNotNull(_binding)

    interface OnEmoticonClickListener {
        fun onEmoticonClick(emoticonJson: String)
    }

    companion object {
        const val TAG = "EmoticonSelectFragment"
    }
}
