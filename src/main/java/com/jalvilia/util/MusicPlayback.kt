package com.jalvilia.util

/** The home feed's book music: whether it may play at all, and whether the player is playing now. */
object MusicPlayback {
    var musicEnabled = true
    var isPlaying = false
}
