/*
 * Once a SoundPool sample finishes loading, passes the current ringer mode to the service's
 * handleRingerMode, whatever sampleId or status reports.
 */
package app.live

import android.media.AudioManager
import android.media.SoundPool
import com.pelnorel.android.shard.service.IncomingCwLiveService

class SoundLoadListener(
    @JvmField val service: IncomingCwLiveService,
    @JvmField val audioManager: AudioManager
) : SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        service.handleRingerMode(audioManager.ringerMode)
    }
}
