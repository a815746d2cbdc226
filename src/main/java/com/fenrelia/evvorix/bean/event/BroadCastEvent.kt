/*
 * Event that carries only a type string.
 */
package com.fenrelia.evvorix.bean.event

data class BroadCastEvent (var type: String)
