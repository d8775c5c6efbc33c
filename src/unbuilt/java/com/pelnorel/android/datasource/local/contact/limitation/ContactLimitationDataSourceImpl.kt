package com.pelnorel.android.datasource.local.contact.limitation

import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationDataSource
import kotlinx.coroutines.flow.MutableStateFlow

class ContactLimitationDataSourceImpl : ContactLimitationDataSource {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  private lateinit var limitationState: MutableStateFlow<Int?>
}
