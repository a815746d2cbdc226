/*
 * Carries one list row: a nullable LiveOrder plus program and channel names and ids, flagged by
 * isHeader.
 */
package com.fenrelia.evvorix.bean

import com.fenrelia.evvorix.db.LiveOrder

data class OrderBean (var isHeader: Boolean, var liveOrder: LiveOrder?, var programName: String?,
                      var programId: String?, var channelName: String?, var alias: String?)
