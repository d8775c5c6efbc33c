package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.domain.model.RoomFilterInfo

class RoomRepositoryImplGetRoomListFilterInfo(private val repository: RoomRepositoryImpl) {

    /**
     * The index stored on the account always wins. The preference is read only when the account
     * lookup gives null.
     */
    operator fun invoke(): RoomFilterInfo {
        val accountDao = repository.accountDao as AccountDaoImpl
        var index = accountDao.getMyId().let {
            (accountDao.accountDataStore as AccountDataStoreImpl).getById(it)?.roomFilterItemIndex
        }
        if (index == null) {
            // 未保存の場合もしくはAccountがnullの場合はプリファレンスから取得
            index = accountDao.sharedPrefs.getInt("SPINNER_ITEM_INDEX", 0).also { tmp ->
                // プリファレンスの値をAccountに保存し、プリファレンスの値を0に戻す
                val editor = accountDao.sharedPrefs.edit()
                // The preference goes back to 0 so a later fallback reads the default, not the
                // value just moved.
                editor.putInt("SPINNER_ITEM_INDEX", 0)
                editor.apply()
                // tmp holds the value read before the reset, because also runs after getInt has
                // returned.
                accountDao.setRoomFilterItemIndex(tmp)
            }
        }
        // The category id is read whichever path supplied the index.
        val categoryId = accountDao.getRoomFilterCategoryId()
        return RoomFilterInfo(index, categoryId)
    }
}
