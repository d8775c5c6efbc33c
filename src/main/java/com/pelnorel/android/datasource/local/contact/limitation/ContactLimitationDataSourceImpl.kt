package com.pelnorel.android.datasource.local.contact.limitation

import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationDataSource
import kotlinx.coroutines.flow.MutableStateFlow

class ContactLimitationDataSourceImpl : ContactLimitationDataSource {

  /**
   * The account's contact limit; null until the account's settings set it.
   */
  val contactLimitation: MutableStateFlow<Int?> = MutableStateFlow(null)
}
