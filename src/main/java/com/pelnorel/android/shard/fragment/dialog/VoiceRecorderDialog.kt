/*
 * Records microphone audio as 64 kbps AAC in an MPEG-4 file inside a dialog, and hands the file's
 * title back through resultListener. setUpRecorder builds a MediaRecorder and its output target.
 * The record button and the dialog buttons then drive starting, stopping and restarting according
 * to the recording and recorded flags. Each stop releases the recorder, so a restart builds a
 * fresh recorder and a new output target.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.helper.MediaHelper
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.legacy.databinding.DialogVoiceRecorderBinding
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class VoiceRecorderDialog : Hilt_VoiceRecorderDialog() {

    companion object {
        private const val TAG = "VoiceRecorderDialog"
    }

    /** 録音ファイル */
    var recordedFile: MediaFile? = null
        private set

    var resultListener: ((Bundle) -> Unit)? = null

    /** View の処理クラス */
    private lateinit var binding: DialogVoiceRecorderBinding

    @Inject lateinit var mediaHelper: MediaHelper
    @Inject lateinit var logger: Logger

    /** Throwable な音声録音処理 */
    private lateinit var recorder: MediaRecorder

    /** 録音先のファイルディスクリプタ (Android 10 以降) */
    private var outputDescriptor: ParcelFileDescriptor? = null

    /** 現在録音中かどうか */
    private var recording = false

    /** 録音が済んでいるかどうか */
    private var recorded = false

    /**
     * There are three cases. Dismissing while recording stops the take and keeps it. Dismissing
     * before any take was finished frees the recorder and descriptor and deletes the prepared
     * target. A finished, stopped take is left as it is.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (recording) {
            stopRecording()
        } else if (!recorded) {
            // The guard covers dismissals where onCreateDialog never created a recorder, for
            // example when RECORD_AUDIO was not granted.
            if (::recorder.isInitialized) recorder.release()
            outputDescriptor?.close()
            outputDescriptor = null
            recordedFile?.let { file ->
                if (file is LegacyFile) File(file.path).delete() else context?.contentResolver?.delete(file.uri, null, null)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = (requireActivity())

        // Without RECORD_AUDIO, or when setup fails, the fragment dismisses itself and returns the
        // default dialog, so binding is never inflated and no click handlers are attached.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                setUpRecorder(activity)
            } catch (throwable: IllegalStateException) {
                logger.logWithError(TAG, throwable, true)
                dismiss()
                context?.showNotice(false, R.string.raise_error)
                return super.onCreateDialog(savedInstanceState)
            }
        } else {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_voice_recorder, null, false)

        binding.voiceRecordButton.clicks()
            .onEach {
                // A running take is stopped first. Once a take exists, the same button records
                // again into a new target. Only the first press starts the recorder prepared in
                // onCreateDialog.
                when {
                    recording -> stopRecording()
                    recorded -> restartRecording()
                    else -> startRecording()
                }
            }
            .launchIn(lifecycleScope)

        // The buttons get null listeners because AlertDialog dismisses itself on a plain button
        // click. The real handlers are attached after the dialog is shown, so it stays open unless
        // a handler calls dismiss.
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setNegativeButton(R.string.cancel, null)
            .setNeutralButton(R.string.record_again, null)
            .setPositiveButton(R.string.send, null)
            .create()
            .apply {
                setOnShowListener(createOnShowListener(this))
            }
    }

    /** 送信ボタンと再録音ボタンのクリック処理を設定する */
    private fun createOnShowListener(dialog: AlertDialog) =
        DialogInterface.OnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).clicks()
                .onEach {
                    // recorded stays true across a restart, so send is also accepted during a new
                    // take; dismiss then stops that take through onDismiss, and the title sent is
                    // the new target's.
                    if (recorded) {
                        val bundle = Bundle()
                        bundle.putString("RECORD_FILE", recordedFile?.title)
                        resultListener?.invoke(bundle)
                        dismiss()
                    } else {
                        context?.showNotice(false, R.string.voice_record_not_yet)
                    }
                }
                .launchIn(lifecycleScope)

            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).clicks()
                .onEach {
                    if (recorded && !recording) {
                        restartRecording()
                    } else {
                        context?.showNotice(false, R.string.voice_record_not_yet)
                    }
                }
                .launchIn(lifecycleScope)
        }

    /**
     * 録音準備
     * @throws IllegalStateException
     */
    private fun setUpRecorder(activity: FragmentActivity) {
        recorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(activity)
            } else {
                MediaRecorder()
            }

        // MediaRecorder needs the source, then the output format, then the encoder settings and
        // the output before prepare, and calls made out of order throw IllegalStateException,
        // which the callers catch.
        recorder.run {
            // 音源は MIC
            setAudioSource(MediaRecorder.AudioSource.MIC)
            // 録音フォーマットは MPEG-4
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // エンコーダは AAC
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // ビットレートは 64kbps
            setAudioEncodingBitRate(64000)
            // サンプリングレート
            setAudioSamplingRate(44100)
            // A pending MediaStore entry under Music/Pelnorel is inserted and opened for writing.
            // Its descriptor is kept so that stop or dismiss can close it. A null URI or
            // descriptor throws IllegalStateException, which the callers handle like a recorder
            // failure.
            if (isAndroidQOrLater()) {
                val helper = mediaHelper as MediaHelperImpl
                val values = ContentValues().apply {
                    put("_display_name", MediaHelperImpl.getFileName(MediaHelperImpl.FileType.VOICE, false))
                    put("mime_type", "audio/mp4")
                    put("relative_path", Environment.DIRECTORY_MUSIC + "/Pelnorel/")
                    put("is_pending", 1)
                    // 1 日後に期限切れ (秒単位)
                    put("date_expires", (System.currentTimeMillis() + 86400000L) / 1000)
                }
                val uri = helper.context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    val pfd = requireContext().contentResolver.openFileDescriptor(uri, "w")
                    if (pfd != null) {
                        outputDescriptor = pfd
                        setOutputFile(pfd.fileDescriptor)
                        recordedFile = UriFile(requireContext(), uri)
                    } else {
                        throw IllegalStateException()
                    }
                } else {
                    throw IllegalStateException()
                }
            } else {
                val helper = mediaHelper as MediaHelperImpl
                val dir =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Pelnorel")
                val cacheDir = helper.context.externalCacheDir
                // The public Music/Pelnorel folder is preferred, then the app's external cache
                // directory. If neither is available, the music-folder path is still used, and any
                // failure surfaces at prepare in startRecording.
                val path =
                    if (dir.exists() || dir.mkdirs()) {
                        "${dir.absolutePath}${File.separator}" +
                            MediaHelperImpl.getFileName(MediaHelperImpl.FileType.VOICE, true)
                    } else if (cacheDir != null) {
                        "$cacheDir/${MediaHelperImpl.getFileName(MediaHelperImpl.FileType.VOICE, true)}"
                    } else {
                        "${dir.absolutePath}${File.separator}" +
                            MediaHelperImpl.getFileName(MediaHelperImpl.FileType.VOICE, true)
                    }
                setOutputFile(path)
                recordedFile = LegacyFile.fromPath(requireContext(), path)
            }
        }
    }

    private fun startRecording() {
        try {
            // A failed prepare or start is logged and reported, leaving the flags and button text
            // unchanged, so the next press calls startRecording again.
            recorder.prepare()
            recorder.start()
        } catch (t: Throwable) {
            logger.logWithError(TAG, t, true)
            activity?.showNotice(false, R.string.raise_error)
            return
        }

        binding.voiceRecordButton.setText(R.string.stop)
        binding.voiceRecordTime.base = SystemClock.elapsedRealtime()
        binding.voiceRecordTime.start()
        recording = true
    }

    private fun stopRecording() {
        binding.voiceRecordButton.setText(R.string.record)
        binding.voiceRecordTime.stop()
        // stop throws a RuntimeException when no valid audio was captured, for example right after
        // start. It is only logged, and the take is still marked as recorded.
        try {
            recorder.stop()
        } catch (throwable: RuntimeException) {
            logger.logWithError(TAG, throwable)
        }
        // A released recorder cannot be reused, which is why restartRecording rebuilds it through
        // setUpRecorder.
        recorder.run {
            reset()
            release()
        }
        outputDescriptor?.close()
        outputDescriptor = null
        recorded = true
        recording = false
        recordedFile?.release()
    }

    private fun restartRecording() {
        // Nothing happens without an attached activity. The previous file is released before
        // setUpRecorder replaces the recorder and target, and a setup failure closes the dialog.
        val activity = activity ?: return
        recordedFile?.release()
        try {
            setUpRecorder(activity)
            startRecording()
        } catch (throwable: IllegalStateException) {
            logger.logWithError(TAG, throwable, true)
            context?.showNotice(false, R.string.raise_error)
            dismiss()
        }
    }
}
