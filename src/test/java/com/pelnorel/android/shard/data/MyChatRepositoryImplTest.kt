/*
 * Checks that MyChatRepositoryImpl reads 0 when nothing is saved. After a save, it must return the
 * id, and the raw preferences must hold the same id under the key mychatid.
 */
package com.pelnorel.android.shard.data

import android.content.Context
import com.pelnorel.android.shard.data.repository.MyChatRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyChatRepositoryImplTest {

    /**
     * The repository and the direct getLong read use this same preferences object, so both checks
     * see one store.
     */
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("my_chat_test", Context.MODE_PRIVATE)

    @Test
    fun keepsTheSavedMyChatIdUnderTheKeyOthersRead() {
        val repository = MyChatRepositoryImpl(preferences)
        assertEquals(0L, repository.getIdFromShardPreferences())

        repository.saveMyChatId(42L)

        assertEquals(42L, repository.getIdFromShardPreferences())
        assertEquals(42L, preferences.getLong("mychatid", 0L))
    }
}
