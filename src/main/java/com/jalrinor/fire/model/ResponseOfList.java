package com.jalrinor.fire.model;

/**
 * forest-java paged envelope: code 0 is success and page holds the requested page with its items
 * in page.list.
 */
public class ResponseOfList<T> {
    private Integer code;
    private String msg;
    private PageUtils<T> page;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PageUtils<T> getPage() {
        return page;
    }

    public void setPage(PageUtils<T> page) {
        this.page = page;
    }
}
