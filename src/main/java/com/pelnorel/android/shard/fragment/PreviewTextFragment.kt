/*
 * Shows a file's contents as text. Once the view exists, it either shows a notice for an empty
 * file or, when the fragment starts, asks PreviewTextViewModel to load text from the URI and size
 * that viewModel supplies. A collector on textState waits for DOWNLOADED, lays out the text in
 * advance on the IO dispatcher using the TextView's own settings, marks the state LOADED, then
 * sets the text on the main dispatcher. Load errors and layout mismatches both go to logger and
 * viewModel.onLoadFailed.
 */
package com.pelnorel.android.shard.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewTextBinding
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import com.pelnorel.android.shard.viewmodel.PreviewTextViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PreviewTextFragment :
    Hilt_PreviewTextFragment(R.layout.fragment_preview_text) {

    companion object {
        private const val TAG = "PreviewTextFragment"
    }

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dispatchersMain: CoroutineDispatcher

    @Inject
    lateinit var dispatchersIO: CoroutineDispatcher

    private val textViewModel: PreviewTextViewModel by viewModels()

    private val _binding: FragmentPreviewTextBinding? by dataBinding()

    /**
     * checkNotNull throws IllegalStateException whenever _binding is null, so use this only while
     * the view exists.
     */
    private val binding: FragmentPreviewTextBinding
        get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = textViewModel

        // An empty file shows the notice and returns, so neither the load nor the textState
        // collector is started.
        if (viewModel.isEmptyFile()) {
            if (!isDetached) {
                activity?.showNotice(false, R.string.empty_file)
            }
            return
        }

        launchFragmentWhenStarted {
            if (isDetached || activity == null) {
                return@launchFragmentWhenStarted
            }

            try {
                // The loading indicator is shown before loadText, so it stays up while the text is
                // fetched.
                viewModel.loadingState.value = FilePreviewViewModel.LoadingState.SHOW

                textViewModel.loadText(viewModel.fetchUri(), viewModel.file.fileSize)
            } catch (e: Throwable) {
                // Cancellation from the lifecycle ending the coroutine is neither logged nor
                // reported as a failed load.
                if (e is CancellationException) {
                    return@launchFragmentWhenStarted
                }

                logger.logWithError(TAG, e, true)

                viewModel.onLoadFailed()
            }
        }

        // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            textViewModel.textState.collect { textState ->
                // テキストが表示可能な時だけ処理実行
                if (textState.loadingState != PreviewTextViewModel.TextState.LoadingState.DOWNLOADED) {
                    // Only DOWNLOADED passes. The LOADED state emitted below is therefore skipped,
                    // so each downloaded text is laid out once.
                    return@collect
                }

                // The params come from the same TextView that later receives the text, because
                // setPrecomputedText needs them to match.
                val params = PrecomputedTextCompat.Params.Builder(binding.textView.paint)
                    .setBreakStrategy(binding.textView.breakStrategy)
                    .setHyphenationFrequency(binding.textView.hyphenationFrequency)
                    .build()

                // 事前にテキスト生成を済ませておく
                val displayText = withContext(dispatchersIO) {
                    PrecomputedTextCompat.create(textState.text, params)
                }

                // テキスト生成が完了してから、ローディング表示/アニメーションを終了
                textViewModel.mutableTextState.emit(
                    textViewModel.mutableTextState.value.copy(loadingState = PreviewTextViewModel.TextState.LoadingState.LOADED)
                )

                // The view must be updated on the main thread, after layout work on the IO
                // dispatcher.
                withContext(dispatchersMain) {
                    try {
                        TextViewCompat.setPrecomputedText(
                            binding.textView,
                            displayText,
                        )
                    } catch (e: IllegalArgumentException) {
                        // PrecomputedTextのテキストとセットするTextViewのPaint情報が異なる場合に発生する
                        logger.logWithError(TAG, e, true)

                        viewModel.onLoadFailed()
                    }
                }
            }
        }
    }
}
