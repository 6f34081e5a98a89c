package com.jalrinor.fire.model;

import java.util.Collection;

/**
 * forest-java list envelope: code 0 is success, msg is the server's message and data the returned
 * items. data is a plain Java Collection so Kotlin callers may read it as either a mutable or a
 * read-only collection.
 */
public class ResponseData<T> {
    private Integer code;
    private String msg;
    private Collection<T> data;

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

    public Collection<T> getData() {
        return data;
    }

    public void setData(Collection<T> data) {
        this.data = data;
    }
}
