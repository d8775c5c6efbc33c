/*
 * Declares reads of the current account, its do-not-notify holiday list and time range, the own id
 * and a per-account receive flag.
 */
package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.repository.datasource.account.AccountData

interface AccountDao {
    fun getAccount(): AccountData?
    fun getDoNotNotifyHolidaysList(): String
    fun getDoNotNotifySpecifiedTimeFrom(): String
    fun getDoNotNotifySpecifiedTimeTo(): String
    fun getMyId(): Long
    fun isReceiveCwLiveEnabled(accountId: Long?): Boolean
}
