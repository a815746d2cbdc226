/*
 * Event that pairs a program code with a list position.
 */
package com.fenrelia.evvorix.bean.event

data class UpdateHighLightEvent(var programCode : String,var position : Int)
