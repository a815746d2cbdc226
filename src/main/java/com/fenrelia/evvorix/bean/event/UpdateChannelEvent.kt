/*
 * Event that carries a channel list, a position in it, a play flag, a live type and a column id.
 */
package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.cyhd.channel.ChannelList

data class UpdateChannelEvent(var listChannel: List<ChannelList>, var position: Int,
                         var play: Boolean, var liveType: String, var columnId: Int)
