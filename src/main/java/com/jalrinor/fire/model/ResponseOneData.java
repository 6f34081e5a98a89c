package com.jalrinor.fire.model;

/**
 * forest-java single-object envelope: code 0 is success. Login answers with token, the user-info
 * call with user; the info calls put their object in data.
 */
public class ResponseOneData<T> {
    private Integer code;
    private String msg;
    private T data;
    private String token;
    private UserModel user;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
