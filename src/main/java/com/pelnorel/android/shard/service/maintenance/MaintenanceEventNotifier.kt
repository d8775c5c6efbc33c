/*
 * Declares no members; MaintenanceEventService implements it alongside MaintenanceEventReceiver.
 */
package com.pelnorel.android.shard.service.maintenance

interface MaintenanceEventNotifier
