/*
 * Implements SharedPreferences over a private preferences file named PelnoRelEncrypt, storing
 * every value as a Base64 string encrypted with Conceal, with an Entity built from the preference
 * key. Constructing an instance fills the companion's shared prefs, keyChain and crypto, so one
 * must be created before edit(), encrypt or decrypt are used, and a later construction replaces
 * them for all instances. Writes go through Editor, which encrypts each value and hands the
 * resulting string to the platform editor. Reads fetch the stored string, decrypt it, then parse
 * it to the requested type.
 */
package com.pelnorel.android.shard.misc

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Entity

class SecurePreferences(context: Context) : SharedPreferences {

    companion object {

        /**
         * Shared by every instance and by Editor; these are lateinit, so reading them before any
         * constructor has run throws UninitializedPropertyAccessException.
         */
        private lateinit var prefs: SharedPreferences

        private lateinit var keyChain: SharedPrefsBackedKeyChain
        private lateinit var crypto: Crypto

        private fun createEditor(): Editor {
            return Editor(prefs)
        }

        // Returns the stored value unchanged when it cannot be decrypted.
        fun decrypt(key: String, value: String): String {
            if (!crypto.isAvailable) {
                return value
            }
            if (value.isEmpty()) {
                return ""
            }
            return try {
                crypto.decrypt(Base64.decode(value, Base64.NO_WRAP), Entity.create(key))
                    .toString(Charsets.UTF_8)
            } catch (ignore: Exception) {
                value
            }
        }

        /**
         * The text is UTF-8 encoded, encrypted with the key as Entity, and Base64 encoded without
         * line breaks, matching the decoding in decrypt; an empty value is stored as empty and is
         * never encrypted.
         */
        fun encrypt(key: String, value: String): String {
            if (!crypto.isAvailable) {
                return value
            }
            if (value.isEmpty()) {
                return ""
            }
            return Base64.encodeToString(crypto.encrypt(value.toByteArray(Charsets.UTF_8), Entity.create(key)), Base64.NO_WRAP)
        }
    }

    /**
     * Writes every type as an encrypted string, so the underlying file holds only strings and
     * string sets, and the typed getters parse them back.
     */
    class Editor(preferences: SharedPreferences) : SharedPreferences.Editor {

        private val delegate = preferences.edit()

        override fun apply() {
            delegate.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            delegate.clear()
            return this
        }

        override fun commit(): Boolean {
            return delegate.commit()
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            val b = encrypt(key, value.toString())
            delegate.putString(key, b)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            val b = encrypt(key, value.toString())
            delegate.putString(key, b)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            // Stored as decimal text: for example, 42 is stored as the encryption of "42".
            val b = encrypt(key, value.toString(10))
            delegate.putString(key, b)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            val b = encrypt(key, value.toString(10))
            delegate.putString(key, b)
            return this
        }

        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            // A null key or value is ignored rather than removing the entry.
            if (key == null || value == null) {
                return this
            }
            val b = encrypt(key, value)
            delegate.putString(key, b)
            return this
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
            if (key == null || values == null) {
                return this
            }
            // Each member is encrypted separately with the same key.
            val b: MutableSet<String> = HashSet(values.size)
            for (value in values) {
                b.add(encrypt(key, value))
            }
            delegate.putStringSet(key, b)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            delegate.remove(key)
            return this
        }

    }

    init {
        prefs = context.getSharedPreferences("PelnoRelEncrypt", Context.MODE_PRIVATE)
        keyChain = SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256)
        crypto = AndroidConceal.get().createDefaultCrypto(keyChain)
        // Construction fails with IllegalStateException when the native crypto cannot be loaded.
        check(crypto.isAvailable) { "Crypto is not available" }
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return createEditor()
    }

    /**
     * Every value comes back as a decrypted String, whatever type it was put as; a null value is
     * decrypted as empty.
     */
    override fun getAll(): Map<String?, *> {
        val all = prefs.all
        val result = HashMap<String?, String>(all.size)
        for ((key, value) in all) {
            result[key] = decrypt(key, value?.toString().orEmpty())
        }
        return result
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        if (key.isBlank()) {
            return defValue
        }
        val result = prefs.getString(key, null) ?: return defValue
        // toBoolean gives true only for "true", ignoring case, so text that fails to decrypt reads
        // as false.
        return decrypt(key, result).toBoolean()
    }

    override fun getFloat(key: String, defValue: Float): Float {
        if (key.isBlank()) {
            return defValue
        }
        val result = prefs.getString(key, null) ?: return defValue
        return try {
            // Non-numeric text, such as a value that failed to decrypt, is rethrown as
            // ClassCastException, the exception SharedPreferences uses for a type mismatch.
            decrypt(key, result).toFloat()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        if (key.isBlank()) {
            return defValue
        }
        val result = prefs.getString(key, null) ?: return defValue
        return try {
            decrypt(key, result).toInt(10)
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        if (key.isBlank()) {
            return defValue
        }
        val result = prefs.getString(key, null) ?: return defValue
        return try {
            decrypt(key, result).toLong(10)
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }
    }

    @Suppress("USELESS_ELVIS")
    override fun getString(key: String, defValue: String?): String? {
        if (key.isBlank()) {
            return defValue
        }
        // A missing key yields defValue; a stored empty string yields empty, not defValue.
        return prefs.getString(key, null)?.let { decrypt(key, it) } ?: defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        if (key.isBlank()) {
            return defValues
        }
        val result = prefs.getStringSet(key, null) ?: return defValues
        // Returns a new set, so changing it does not touch the stored data.
        return HashSet<String>(result.size).apply {
            for (it in result) {
                add(decrypt(key, it))
            }
        }
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }
}
