package com.pelnorel.android.shard.badge

import me.leolin.shortcutbadger.impl.SonyHomeBadger

/**
 * The badger CwApplication adds to those ShortcutBadger tries: the Xperia home launchers, badged
 * through Sony's badge provider or broadcast as the library's Sony badger does it. ShortcutBadger
 * creates it by its no-argument constructor.
 */
class XperiaBadger : SonyHomeBadger()
