/*
 * Checks that EmailAddressValidatorImpl accepts a string that is exactly one address. It must
 * refuse text around an address, an address with nothing after @, and the empty string.
 */
package com.pelnorel.android.feature.common

import com.pelnorel.android.feature.common.validator.email.EmailAddressValidatorImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailAddressValidatorTest {

    private val validator = EmailAddressValidatorImpl()

    @Test
    fun acceptsOneAddress() {
        assertTrue(validator.isValid("taro@example.com"))
    }

    @Test
    fun refusesTextThatOnlyContainsAnAddress() {
        assertFalse(validator.isValid("mail taro@example.com"))
        assertFalse(validator.isValid("taro@"))
        assertFalse(validator.isValid(""))
    }
}
