/*
 * Walks AuthorizeLock through one lock and release. The first account to lock holds it, the same
 * account locking again gets ALREADY_LOCKED, and another gets OTHER_LOCKED. authorizedState is
 * false only while the lock is held.
 */
package com.pelnorel.android.shard.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthorizeLockTest {

    @Test
    fun oneAccountHoldsTheLockUntilItIsReleased() {
        val lock = AuthorizeLock()
        assertTrue(lock.authorizedState.value)

        assertEquals(AuthorizeLock.LockResult.LOCKED, lock.lock("a@example.com"))
        assertEquals(AuthorizeLock.LockResult.ALREADY_LOCKED, lock.lock("a@example.com"))
        assertEquals(AuthorizeLock.LockResult.OTHER_LOCKED, lock.lock("b@example.com"))
        assertEquals("a@example.com", lock.get())
        assertFalse(lock.authorizedState.value)

        // After release, get() is null, authorizedState is back to true, and another account can
        // lock.
        lock.release()
        assertNull(lock.get())
        assertTrue(lock.authorizedState.value)
        assertEquals(AuthorizeLock.LockResult.LOCKED, lock.lock("b@example.com"))
    }
}
