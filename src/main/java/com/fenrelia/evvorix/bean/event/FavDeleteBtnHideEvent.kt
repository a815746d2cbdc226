/*
 * Event that carries a mutable type string and a read-only integer flag.
 */
package com.fenrelia.evvorix.bean.event

data class FavDeleteBtnHideEvent (var type: String, val flag: Int)
