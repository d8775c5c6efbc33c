/*
 * Declares the task service as a type with no members; TaskServiceImpl implements it.
 */
package com.pelnorel.android.domain.service.task

interface TaskService
