/*
 * Holds alert state in a singleton: a vibrator, a sound pool and the id of a playing stream, all
 * public and mutable. stopAlerts tears this state down, and a separate function asks music players
 * to pause through a broadcast.
 */
package com.pelnorel.android.shard.helper

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator

object CwLiveHelper {

    var vibrator: Vibrator? = null

    /**
     * Android reads this as 1000 ms off, then 300 ms of vibration.
     */
    val vibratePattern = longArrayOf(1000, 300)

    @Suppress("DEPRECATION")
    var soundPool: SoundPool? = null
    /**
     * -1 means no stream is playing; stopAlerts checks for it before stopping.
     */
    var soundId = -1

    fun pauseMusicPlayback(context: Context) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (am.isMusicActive) {
            // Broadcast only while music is active; any exception from sending it is ignored.
            val intent = Intent("com.android.music.musicservicecommand")
            intent.putExtra("command", "pause")
            try {
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                // Nothing
            }
        }
    }

    fun stopAlerts() {
        // Stops the stream before the pool is released, then resets every field, so a second call
        // does nothing.
        if (soundId != -1)
            soundPool?.stop(soundId)
        vibrator?.cancel()
        soundPool?.release()
        soundPool = null
        soundId = -1
        vibrator = null
    }
}
