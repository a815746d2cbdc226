/*
 * Pairs a download URL with the bit-rate type it was fetched for.
 */
package com.fenrelia.evvorix.bean

data class DownLoadBean (
        var url: String,
        var bitRateType: Int //获取的码率type
)
