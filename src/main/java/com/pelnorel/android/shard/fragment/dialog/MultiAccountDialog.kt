/*
 * Builds a full-screen dialog that lists the stored accounts, so the user can switch to one, add
 * another through the login activity, or open a pre-registration page in the browser. On creation
 * it reads the stored login data through the view model's use case and repository. It marks the
 * entry matching the current account id, keeps the list in the view model and hands it to the
 * adapter. Each adapter callback first checks network availability and then the live service, and
 * adding or registering also stop at the account limit. A chosen account goes back to the caller
 * as a fragment result, and then the dialog closes.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.model.MultiAccount
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.activity.Auth0LoginActivity
import com.pelnorel.android.shard.adapter.Auth0MultiAccountAdapter
import com.pelnorel.android.shard.data.repository.AppRepositoryImpl
import com.pelnorel.android.shard.data.repository.MultiAccountRepositoryImpl
import com.pelnorel.android.shard.ext.registerStartActivityForResultFragment
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.DialogMultiAccountBinding
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.MultiAccountViewModel
import com.pelnorel.android.domain.repository.AppRepository
import com.pelnorel.android.tracker.generated.MultiAccountTracker
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@AndroidEntryPoint
internal class MultiAccountDialog : Hilt_MultiAccountDialog() {
  companion object {
    /**
     * The caller listens under this key, and the selected MultiAccount is found in the result
     * bundle under resultKey.
     */
    val requestKey = "MultiAccountDialog" + "KEY_REQUEST"

    const val resultKey = "MultiAccountDialog" + "KEY_RESULT"
  }

  @Inject
  internal lateinit var appRepository: AppRepository

  @Inject
  lateinit var trackingService: TrackingService

  @Inject
  lateinit var browserLauncher: BrowserLauncher

  @Inject
  lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

  /**
   * The account list is stored here and read again by the adapter and by the limit checks in the
   * callbacks.
   */
  private val viewModel: MultiAccountViewModel by viewModels()

  /**
   * Assigned in onCreateDialog and launched only from onAddAccount; its callback handles the login
   * activity's result.
   */
  private lateinit var requestLoginLauncher: ActivityResultLauncher<Intent>

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = requireActivity()

    val binding = DataBindingUtil.inflate<DialogMultiAccountBinding>(
      layoutInflater, R.layout.dialog_multi_account, null, false
    )
    val title = getString(R.string.account_change)
    binding.toolbar.apply {
      setTitle(title)
      menu.add(R.string.button_close).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
        dismiss()
        true
      }
    }

    // The casts reach members that exist only on the concrete classes, so any other bound
    // implementation makes this line throw ClassCastException.
    val useCase = viewModel.multiAccountUseCase as MultiAccountUseCaseImpl
    val currentId = useCase.getCurrentAccountId()
    // A blank stored string becomes null, so it takes the empty-list branch without being decoded.
    val loginInfo = (useCase.multiAccountRepository as MultiAccountRepositoryImpl).securePreferences
      .getString("login_info", null)
      ?.takeUnless { it.isBlank() }
    // Stored login data is turned into the account list; unreadable data gives an empty list
    val accountList: List<MultiAccount> = if (loginInfo != null) {
      try {
        Json.decodeFromString(LoginDataList.serializer(), loginInfo).loginDataList.map { data ->
          val (accountId, name, email, avatarUrl, type) = data
          // The first five components of each entry are destructured, and only the entry whose id
          // equals currentId is flagged current; with currentId 42, only accountId 42 gets true.
          MultiAccount(accountId, name, email, avatarUrl, type, accountId == currentId)
        }
      } catch (e: Throwable) {
        emptyList()
      }
    } else {
      emptyList()
    }
    viewModel.accounts = accountList

    requestLoginLauncher = registerStartActivityForResultFragment {
      // Only an OK result that carries data is examined, and "uuid_error" is the only message
      // acted on.
      if (it.resultCode == Activity.RESULT_OK && it.data != null) {
        when (it.data?.getStringExtra("AUTH_ERROR_MESSAGE")) {
          "uuid_error" -> {
            val uuid =
              (appRepository as AppRepositoryImpl).securePreferences.getString("KEY_UUID_JSON", "")
            // The confirm dialog appears only when UUID JSON is stored, and notExists keeps a
            // second copy with the same tag from being shown.
            if (!uuid.isNullOrBlank()) {
              activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.notExists("UUIDSendConfirmDialog") { tag ->
                  UUIDSendConfirmDialog().show(this, tag)
                }
              }
            }
          }
        }
      }
    }

    // The window background and the MATCH_PARENT layout are applied after setContentView, so the
    // dialog fills the screen.
    val dialog = Dialog(context).apply {
      setContentView(binding.root)
      window?.setBackgroundDrawable(
        ColorDrawable(
          ContextCompat.getColor(
            this.context, R.color.alice_050
          )
        )
      )
      window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    with(binding.list) {
      layoutManager = LinearLayoutManager(context)
      adapter = Auth0MultiAccountAdapter(
        context = requireContext().applicationContext,
        currentId = (viewModel.multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId(),
        items = viewModel.accounts,
        onAddAccount = {
          when {
            // The branches are checked in order, so being offline wins over the live-service
            // notice, and that notice wins over the account limit.
            !networkAvailabilityChecker.isAvailable -> {
              // Skips the offline notice once the fragment is detached from its activity.
              if (!this@MultiAccountDialog.isDetached) {
                activity?.showNotice(false, R.string.connection_offline)
              }
            }
            CwLiveService.isRunning     -> {
              AlertDialog.Builder(requireActivity())
                .setMessage(R.string.cw_live_can_not_change_account).setPositiveButton(
                  R.string.ok, null
                ).show()
            }
            // 15 is the upper limit of accounts that can be added
            viewModel.accounts.size == 15 -> {
              MultiAccountTracker(trackingService).trackAccountLimitReached()

              showAccountLimitDialog()
            }
            else                        -> {
              activity?.let { activity ->
                with(Intent(activity, Auth0LoginActivity::class.java)) {
                  // The login activity starts with ADD_ACCOUNT set to true, and its result arrives
                  // in the launcher callback above.
                  putExtra("ADD_ACCOUNT", true)
                  requestLoginLauncher.launch(this)
                }
              }
            }
          }
        },
        onRegister = {
          when {
            !networkAvailabilityChecker.isAvailable -> {
              if (!this@MultiAccountDialog.isDetached) {
                activity?.showNotice(false, R.string.connection_offline)
              }
            }
            CwLiveService.isRunning     -> {
              AlertDialog.Builder(requireActivity())
                .setMessage(R.string.cw_live_can_not_change_account).setPositiveButton(
                  R.string.ok, null
                ).show()
            }
            viewModel.accounts.size == 15 -> {
              MultiAccountTracker(trackingService).trackAccountLimitReached()

              showAccountLimitDialog()
            }
            else                        -> {
              // Runs in the fragment's lifecycleScope, so building the URI and opening the browser
              // are cancelled if the fragment is destroyed first.
              lifecycleScope.launch {
                val uri = viewModel.preRegisterUriBuilder.buildUri()
                browserLauncher.openWebBrowser(requireActivity(), uri, true)
              }
            }
          }
        },
        onSelectAccount = { account ->
          when {
            !networkAvailabilityChecker.isAvailable -> {
              if (!this@MultiAccountDialog.isDetached) {
                activity?.showNotice(false, R.string.connection_offline)
              }
            }
            CwLiveService.isRunning     -> {
              AlertDialog.Builder(requireActivity())
                .setMessage(R.string.cw_live_can_not_change_account).setPositiveButton(
                  R.string.ok, null
                ).show()
            }
            else                        -> {
              // bundleOf accepts only types a Bundle can hold, so MultiAccount must be one of them
              // or this call throws IllegalArgumentException.
              setFragmentResult(requestKey, bundleOf(resultKey to account))
              dismiss()
            }
          }
        }


      )
      // Declares that the list's size does not change with its contents, which lets RecyclerView
      // skip some layout passes.
      setHasFixedSize(true)
    }
    return dialog
  }

  /**
   * Called from the add and register paths after the limit event has been tracked; it only informs
   * the user and takes no action when OK is pressed.
   */
  private fun showAccountLimitDialog() {
    AlertDialog.Builder(requireContext())
      .setTitle(getString(R.string.account_limit_alert))
      .setMessage(getString(R.string.account_limit_message))
      .setPositiveButton(R.string.ok, null)
      .show()
  }
}
