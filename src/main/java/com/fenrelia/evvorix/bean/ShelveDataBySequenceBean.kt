/*
 * Wraps a ShelveDataBean with a sequence number and a name so that results can be sorted by
 * sequence.
 */
package com.fenrelia.evvorix.bean

import swl.com.requestframe.entity.ShelveDataBean

data class ShelveDataBySequenceBean (var sequence: Int , var name: String) : ShelveDataBean(),Comparable<ShelveDataBySequenceBean> {
    companion object {
        /**
         * Copies data, errorMessage and returnCode from the given bean. Sequence starts at 0, so
         * callers must set it before sorting, or all copies compare equal.
         */
        fun newInstance(shelveDataBean: ShelveDataBean) : ShelveDataBySequenceBean {
            val obj = ShelveDataBySequenceBean(0,"")
            obj.data = shelveDataBean.data
            obj.errorMessage = shelveDataBean.errorMessage
            obj.returnCode = shelveDataBean.returnCode
            return obj
        }
    }

    /**
     * Sorts ascending by sequence alone and ignores name, so sequence 1 sorts before 3 whatever
     * the names.
     */
    override fun compareTo(other: ShelveDataBySequenceBean): Int {
        return sequence.compareTo(other.sequence)
    }
}
