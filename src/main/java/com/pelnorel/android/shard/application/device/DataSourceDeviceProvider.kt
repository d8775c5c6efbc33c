/*
 * Declares a class with no constructor parameters, properties or methods.
 */
package com.pelnorel.android.shard.application.device

class DataSourceDeviceProvider()
