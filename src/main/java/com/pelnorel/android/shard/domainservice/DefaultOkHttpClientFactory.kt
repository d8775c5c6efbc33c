/*
 * Has a private constructor and an empty companion object, so nothing outside the class can create
 * an instance.
 */
package com.pelnorel.android.shard.domainservice

class DefaultOkHttpClientFactory private constructor(){

    companion object
}
