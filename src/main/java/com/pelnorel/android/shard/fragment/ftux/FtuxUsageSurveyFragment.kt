/*
 * Hosts a Compose usage survey inside a fragment and turns the view model's one-off effects into
 * toasts and a fragment result. The composable renders the view model's UI state and sends user
 * actions back through onUsageSurveyAction. Both effect flows are collected in the view lifecycle
 * scope, so collection starts in onViewCreated and stops when the view is destroyed.
 */
package com.pelnorel.android.shard.fragment.ftux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyAnswerContainer
import com.pelnorel.android.feature.ftux.usagesurvey.FinishEffect
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyViewModel
import com.pelnorel.android.feature.ftux.usagesurvey.MessageEffect
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FtuxUsageSurveyFragment : Hilt_FtuxUsageSurveyFragment() {

    companion object {
        /**
         * A listener must register under this key and read this bundle key to receive the survey
         * outcome.
         */
        const val REQUEST_KEY = "REQUEST_USAGE_SURVEY"
        const val BUNDLE_KEY_FTUX_STEP_SUCCESS = "FTUX_STEP_SUCCESS"
    }

    val viewModel: FtuxUsageSurveyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped whenever the fragment is restored from saved state, so onCreated runs only on
        // the first creation.
        if (savedInstanceState == null) {
            viewModel.onCreated()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppCompatTheme {
                    FtuxUsageSurveyAnswerContainer(viewModel.uiState.collectAsStateWithLifecycle(), viewModel::onUsageSurveyAction)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.messageEffectsFlow.onEach { effect ->
            if (effect is MessageEffect.Offline) {
                // "Currently offline"
                val message = "\u73fe\u5728\u30aa\u30d5\u30e9\u30a4\u30f3\u306b\u306a\u3063\u3066\u3044\u307e\u3059"
                // Drops the toast once the fragment is detached; activity may also be null here.
                if (!isDetached && !message.isBlank()) {
                    activity?.showToast(message, false)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The flag is true only for FinishEffect.Success, and every other finish effect reports
        // false.
        viewModel.finishEffectsFlow.onEach { effect ->
            setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY_FTUX_STEP_SUCCESS to (effect is FinishEffect.Success)))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
