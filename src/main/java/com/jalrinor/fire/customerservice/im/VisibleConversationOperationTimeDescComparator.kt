/*
 * Sorts visible conversation summaries by descending operationTime; summaries with equal times
 * compare as 0.
 */
package com.jalrinor.fire.customerservice.im

private class VisibleConversationOperationTimeDescComparator : Comparator<ConversationSummary> {
    override fun compare(left: ConversationSummary, right: ConversationSummary): Int {
        return compareValues(right.operationTime, left.operationTime)
    }
}
