/*
 * Calls GetUpdater.start again and again on a java.util.Timer while the account stays authorized,
 * every 6 s in long-poll mode or 12 s otherwise. The running flag makes schedule do nothing until
 * stop clears it. restart drops any existing timer and schedules again with no first delay.
 * Nothing is scheduled while the network is unavailable.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.authorization.AuthorizationService
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class PeriodicalUpdaterImpl(
    private val getUpdater: GetUpdater,
    private val authorizationService: AuthorizationService,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker
): PeriodicalUpdater {

    companion object

    private var timer: Timer? = null

    /**
     * Passed unchanged to every getUpdater.start call, and never assigned inside this class, so it
     * stays 0 unless set from outside.
     */
    var interval = 0L

    private val running = AtomicBoolean()

    override fun restart(
        longPoll: Boolean,
    ) {
        if (timer != null)
            stop()
        schedule(
            true,
            longPoll,
        )
    }

    override fun schedule(
        runImmediately: Boolean,
        longPoll: Boolean,
    ) {
        // Blocks a second timer from being scheduled. The flag stays set until stop(), unless no timer is started.
        if (running.getAndSet(true)) {
            return
        }
        // period if the network is available, otherwise -1L
        val period = if (networkAvailabilityChecker.isAvailable()) {
            if (longPoll) 6000L else 12000L
        } else {
            -1L
        }
        if (period == -1L) {
            running.set(false)
            return
        }
        val delay = if (runImmediately) {
            0L
        } else {
            period
        }
        // The thread is not a daemon, so it lives until cancel. Fixed-delay scheduling starts each
        // run period ms after the previous run ends.
        timer = Timer("PeriodicalUpdaterImpl", false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (authorizationService.isAuthorized()) {
                        getUpdater.start(interval)
                    } else {
                        // Cancels this timer from its own thread, ending further runs and clearing
                        // running so a later schedule can start again.
                        stop()
                    }
                }
            }, delay, period)
        }
    }

    override fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
        running.set(false)
    }
}
