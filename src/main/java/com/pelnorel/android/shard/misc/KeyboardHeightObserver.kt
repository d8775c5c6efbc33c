/*
 * An empty marker interface that declares no methods to implement.
 */
package com.pelnorel.android.shard.misc

interface KeyboardHeightObserver
