/*
 * Hosts the Compose emoji picker in a fragment and reports each tapped emoji's code through the
 * Fragment Result API. The Compose tree turns a click action into a result bundle sent under
 * requestKey, so a listener registered for that key on the same FragmentManager reads the code
 * stored under emojiResultKey.
 */
package com.pelnorel.android.feature.timeline.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.feature.timeline.emoji.compose.EmojiSelectView
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

class EmojiSelectFragment : Hilt_EmojiSelectFragment() {

    companion object {
        val requestKey = "EmojiSelectFragment" + "KEY_REQUEST"
        val emojiResultKey = "EmojiSelectFragment" + "KEY_RESULT_EMOJI"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle is destroyed, so it does not outlive
        // the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppCompatTheme {
                EmojiSelectView(
                    onEmojiAction = {
                        when (it) {
                            is EmojiUiAction.OnClickEmoji -> {
                                // Each tap sends a new result, and only the emoji's code string is
                                // passed, not the Emoji object.
                                setFragmentResult(
                                    requestKey,
                                    Bundle().apply { putString(emojiResultKey, it.emoji.code) },
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
