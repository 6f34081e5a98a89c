/*
 * Orders conversation summaries newest first by operationTime, swapping the arguments; equal times
 * compare as 0.
 */
package com.jalrinor.fire.customerservice.im

private class ConversationOperationTimeDescComparator : Comparator<ConversationSummary> {
    override fun compare(left: ConversationSummary, right: ConversationSummary): Int {
        return compareValues(right.operationTime, left.operationTime)
    }
}
