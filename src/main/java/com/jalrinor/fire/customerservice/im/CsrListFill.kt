package com.jalrinor.fire.customerservice.im

/**
 * 会话列表分页补齐的纯逻辑：按页拉取，直到可见条数达到 [targetSize] 或本页不满一页。
 * 首载为一页 [PAGE_SIZE]，加载更多时在已有可见条数上再加一页。
 */
internal object CsrListFill {
    const val PAGE_SIZE: Int = 30

    /** [loadMore] 时目标条数为当前可见条数 + 一页，否则为一页。 */
    fun targetSize(loadMore: Boolean, visibleNow: Int): Int {
        // For example, with 45 visible rows, loading more aims for 75.
        return if (loadMore) PAGE_SIZE + visibleNow else PAGE_SIZE
    }

    /**
     * 按 [pageIds] 的顺序返回非空且在 [returnedKeys] 中的 id。
     */
    fun matchedIds(pageIds: List<String>, returnedKeys: Set<String>): List<String> {
        return pageIds.mapNotNull { it.takeIf { id -> id.isNotBlank() && id in returnedKeys } }
    }

    /** 可见条数未达 [targetSize] 且本页拉取数满一页（>= [PAGE_SIZE]）时继续翻页。 */
    fun shouldContinue(visibleSize: Int, targetSize: Int, fetchedCount: Int): Boolean {
        // A page shorter than PAGE_SIZE means the list is exhausted.
        return visibleSize < targetSize && fetchedCount >= PAGE_SIZE
    }

    /**
     * 用本页末项的发送时间作为下一页的时间戳；
     * 若为空、`<=0` 或与本次请求的时间戳相同则视为无法推进，返回 null。
     */
    fun nextTimeStamp(pageSentTimes: List<Long>, requestedStamp: Long): Long? {
        val next = pageSentTimes.lastOrNull() ?: return null
        // Reusing the requested stamp would fetch the same page again, and paging would loop.
        if (next <= 0L || next == requestedStamp) return null
        return next
    }
}
