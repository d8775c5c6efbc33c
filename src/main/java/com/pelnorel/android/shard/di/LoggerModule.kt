/*
 * Declares LoggerModule as a class with no body, members or constructor parameters.
 */
package com.pelnorel.android.shard.di

class LoggerModule
