package com.jalvilia.util

/** Whether the home feed plays its books' background music, and whether one is playing now. */
object MusicPlayback {
    var musicEnabled = true
    var isPlaying = false
}
