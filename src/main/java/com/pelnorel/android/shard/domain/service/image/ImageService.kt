/*
 * Declares an empty interface that ImageServiceImpl implements.
 */
package com.pelnorel.android.shard.domain.service.image

interface ImageService
