/*
 * Takes a cookie helper at construction but neither stores nor uses it.
 */
package com.pelnorel.android.shard.network

import com.pelnorel.android.shard.helper.CookieHelper

class CookieHandlerFactory(cookieHelper: CookieHelper) {}
