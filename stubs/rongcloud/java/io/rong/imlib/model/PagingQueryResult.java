// Stand-in for RongCloud's IM SDK (IMLib): one page of a paged query.
package io.rong.imlib.model;

import java.util.List;

public class PagingQueryResult<T> {
    private final List<T> data;
    private final int totalCount;

    public PagingQueryResult(List<T> data, int totalCount) {
        this.data = data;
        this.totalCount = totalCount;
    }

    public List<T> getData() { return data; }

    public int getTotalCount() { return totalCount; }
}
