/*
 * Describes one playback source by its index and address, and flags whether it is playing.
 */
package com.fenrelia.evvorix.bean

data class SourceBean (var index: Int, var address: String, var isPlaying: Boolean)
