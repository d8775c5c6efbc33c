/*
 * Runs a sequence of steps passed in the launching intent, showing one fragment per step on top of
 * the activity's content view. The steps are stored in the view model's saved state, and the first
 * is emitted on its step events. Each step event either opens a fragment or asks the view model
 * for the next step. Fragment results come back through listeners registered under three request
 * keys. A finish event from the view model closes the activity with RESULT_OK.
 */
package com.pelnorel.android.shard.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.ftux.FtuxStep
import com.pelnorel.android.shard.fragment.ftux.FtuxContactSuggestFragment
import com.pelnorel.android.shard.fragment.ftux.FtuxSimpleInvitationFragment
import com.pelnorel.android.shard.fragment.ftux.FtuxUsageSurveyFragment
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.viewmodel.FtuxViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.applyTransitionUnchecked

@AndroidEntryPoint
class FtuxActivity : Hilt_FtuxActivity() {

    companion object {
        const val REQUEST_USAGE_SURVEY = "REQUEST_USAGE_SURVEY"
        const val REQUEST_CONTACT_SUGGEST = "REQUEST_CONTACT_SUGGEST"
        const val REQUEST_SIMPLE_INVITE = "REQUEST_SIMPLE_INVITATION"

    }

    private val viewModel: FtuxViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.run {
            // On API 33 (TIRAMISU) and later the typed getter is used; older versions use the
            // deprecated untyped getter with a safe cast, so a missing or wrongly typed extra
            // gives null and no transition is applied.
            val transitionAnimation = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    getSerializableExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    getSerializableExtra("TRANSITION_ANIMATION") as? ActivityTransitionAnimation
                }
            }

            transitionAnimation?.let { applyTransitionUnchecked(it) }
        }

        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed; they
        // are started before the first step is emitted below.
        viewModel.stepEventFlow
            .onEach { step ->
                when (step) {
                    FtuxStep.SURVEY_QUESTION -> openUsageSurvey()
                    FtuxStep.CONTACT_SUGGEST -> openContactSuggest()
                    FtuxStep.CONTACT_INVITE -> openSimpleInvitation()
                    // Steps without a screen are skipped
                    else -> viewModel.nextStep()
                }
            }
            .launchIn(lifecycleScope)

        // Ending the flow always reports RESULT_OK; no other result code is set anywhere in this
        // activity.
        viewModel.finishEventFlow
            .onEach {
                setResult(RESULT_OK)
                finish()
            }
            .launchIn(lifecycleScope)

        // Each request key gets its own listener bound to this activity's lifecycle, with indexes
        // 0, 1 and 2 in the order of the three request constants.
        supportFragmentManager.setFragmentResultListener(REQUEST_USAGE_SURVEY, this, FtuxResultListener(this, 0))

        supportFragmentManager.setFragmentResultListener(REQUEST_CONTACT_SUGGEST, this, FtuxResultListener(this, 1))

        supportFragmentManager.setFragmentResultListener(REQUEST_SIMPLE_INVITE, this, FtuxResultListener(this, 2))

        // Only a fresh start reads the steps and emits the first one; after recreation neither
        // happens.
        if (savedInstanceState == null) {
            val steps = intent?.run {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        getParcelableArrayListExtra("FTUX_STEPS", FtuxStep::class.java)
                    }

                    else -> {
                        @Suppress("DEPRECATION")
                        getParcelableArrayListExtra<FtuxStep>("FTUX_STEPS")
                    }
                }?.toList()
            } ?: listOf()
            // A missing extra or an empty list ends the activity at once with RESULT_OK, without
            // showing any fragment or touching the view model.
            if (steps.isEmpty()) {
                setResult(RESULT_OK)
                finish()
                return
            }

            // The list is saved under the same key as the extra, and then its first step is
            // emitted; for example, [CONTACT_SUGGEST, SURVEY_QUESTION] emits CONTACT_SUGGEST,
            // which opens the contact suggestion fragment.
            lifecycleScope.launch {
                viewModel.savedStateHandle.set("FTUX_STEPS", steps)
                viewModel.stepEvents.emit(steps.first())
            }
        }
    }

    // The step fragments' results: a failed step is recorded, then the next step opens. A result
    // without the flag reads as false.
    internal suspend fun ftuxResultFirst(bundle: Bundle) {
        viewModel.setStepFailure(bundle.getBoolean("FTUX_STEP_SUCCESS", false))
        viewModel.nextStep()
    }

    internal suspend fun ftuxResultSecond(bundle: Bundle) {
        viewModel.setStepFailure(bundle.getBoolean("FTUX_STEP_SUCCESS", false))
        viewModel.nextStep()
    }

    internal suspend fun ftuxResultThird(bundle: Bundle) {
        viewModel.setStepFailure(bundle.getBoolean("FTUX_STEP_SUCCESS", false))
        viewModel.nextStep()
    }

    /**
     * Each open method adds a new untagged fragment over android.R.id.content; it neither replaces
     * earlier fragments nor uses the back stack.
     */
    private fun openUsageSurvey() {
        val fragment = FtuxUsageSurveyFragment()
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, null).commit()
    }

    private fun openContactSuggest() {
        val fragment = FtuxContactSuggestFragment()
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, null).commit()
    }

    private fun openSimpleInvitation() {
        val fragment = FtuxSimpleInvitationFragment()
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, null).commit()
    }
}
