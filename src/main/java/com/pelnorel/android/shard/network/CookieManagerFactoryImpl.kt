package com.pelnorel.android.shard.network

import com.pelnorel.android.datasource.remote.common.cookie.CookieManagerFactory
import com.pelnorel.android.shard.helper.CookieHelper

/**
 * Holds the cookie helper; the class body declares no members.
 */
class CookieManagerFactoryImpl(val cookieHelper: CookieHelper) : CookieManagerFactory {
}
