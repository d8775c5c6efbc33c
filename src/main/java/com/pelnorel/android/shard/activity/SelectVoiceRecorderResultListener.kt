/*
 * Republishes every bundle it receives as a fragment result under the "VOICE_RECORDER_DIALOG" key,
 * for listeners registered on this manager.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager

class SelectVoiceRecorderResultListener(
    val fragmentManager: FragmentManager
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        fragmentManager.setFragmentResult("VOICE_RECORDER_DIALOG", result)
    }
}
