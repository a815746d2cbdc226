/*
 * Event that carries only a program code.
 */
package com.fenrelia.evvorix.bean.event

data class RemindPlayEvent (var programCode: String)
