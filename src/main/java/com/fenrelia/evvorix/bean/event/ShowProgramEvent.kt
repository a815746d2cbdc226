/*
 * Event that wraps a GetColumnContentsResult; its empty body adds no members.
 */
package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.memberSystem.response.GetColumnContentsResult

data class ShowProgramEvent (var result: GetColumnContentsResult) {

}
