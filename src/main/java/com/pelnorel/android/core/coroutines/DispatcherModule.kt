/*
 * Declares a class with no members or constructor parameters.
 */
package com.pelnorel.android.core.coroutines

class DispatcherModule {

}
