/*
 * Holds the internal test menu state in a StateFlow that the screen reads through uiState. The
 * first switch value comes straight from shared preferences. It is reached by casting the use
 * case's repository and data source to their implementation classes. updateInternalTest writes the
 * same key through the same chain of casts before publishing the value. Both paths need the
 * injected objects to be exactly those classes, because a failed cast throws.
 */
package com.pelnorel.android.feature.internaltest

import androidx.lifecycle.ViewModel
import com.pelnorel.android.datasource.local.internaltest.InternalTestDataSourceImpl
import com.pelnorel.android.domain.internaltest.DisableInternalTestUseCase
import com.pelnorel.android.domain.internaltest.DisableInternalTestUseCaseImpl
import com.pelnorel.android.domain.internaltest.EnableInternalTestUseCase
import com.pelnorel.android.domain.internaltest.EnableInternalTestUseCaseImpl
import com.pelnorel.android.domain.internaltest.IsEnabledInternalTestUseCaseImpl
import com.pelnorel.android.repository.datasource.internaltest.InternalTestRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InternalTestMenuViewModel(
  isEnabledInternalTestUseCase: IsEnabledInternalTestUseCaseImpl,
  enableInternalTestUseCaseImpl: EnableInternalTestUseCaseImpl,
  disableInternalTestUseCaseImpl: DisableInternalTestUseCaseImpl,
) : ViewModel() {
  /**
   * These are held through the interface types, so updateInternalTest casts them back to reach the
   * repository.
   */
  private val enableInternalTestUseCase: EnableInternalTestUseCase = enableInternalTestUseCaseImpl
  private val disableInternalTestUseCase: DisableInternalTestUseCase =
    disableInternalTestUseCaseImpl
  private val mutableUiState = MutableStateFlow(
    InternalTestMenuUiState(
      // 内部テストが有効かどうかを保存値から読み出す（未保存なら有効）
      enabledInternalTest = (
        (isEnabledInternalTestUseCase.internalTestRepository as InternalTestRepositoryImpl)
          .internalTestDataSource as InternalTestDataSourceImpl
        ).sharedPreferences
        .getBoolean("is_enabled_internal_test", true),
      internalTestContents = listOf(),
    )
  )
  /**
   * A read-only view, so only this class can change the state.
   */
  val uiState: StateFlow<InternalTestMenuUiState> = mutableUiState.asStateFlow()

  /**
   * Stores the switch under the key the initial state is read from, then shows the new value.
   */
  fun updateInternalTest(enabled: Boolean) {
    // The branches differ only in which use case supplies the repository; for example,
    // updateInternalTest(false) stores false through the disable use case's repository.
    val repository = if (enabled) {
      (enableInternalTestUseCase as EnableInternalTestUseCaseImpl).internalTestRepository
    } else {
      (disableInternalTestUseCase as DisableInternalTestUseCaseImpl).internalTestRepository
    }
    ((repository as InternalTestRepositoryImpl).internalTestDataSource as InternalTestDataSourceImpl).sharedPreferences
      .edit()
      .putBoolean("is_enabled_internal_test", enabled)
      .apply()
    // copy keeps the content list and replaces only the flag. Setting it right after apply() is
    // consistent, because apply() updates the in-memory preferences at once and only queues the
    // disk write.
    mutableUiState.value = mutableUiState.value.copy(enabledInternalTest = enabled)
  }
}
