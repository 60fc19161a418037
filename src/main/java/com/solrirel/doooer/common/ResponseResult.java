/*
 * Carries one server reply: a status code, a message, a total count, an optional token, and the
 * payload kept as a raw JSON string. Callers decode the payload on demand with fastjson, through
 * getEntity for a single object or getEntities for a list.
 */
package com.solrirel.doooer.common;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseResult implements Serializable {

    private static final long serialVersionUID = -1059709153741918196L;
    private int code;
    private String message;
    private int totalCount;
    private String data;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null when data is null or cannot be parsed into clazz; a parse error is only
     * printed, not thrown.
     */
    public <T> T getEntity(Class<T> clazz) {
        T entity = null;
        try {
            entity = JSON.parseObject(data, clazz);
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        return entity;
    }

    /**
     * Never returns null: an empty list is given when parseArray yields null, for example for null
     * data, or when parsing fails.
     */
    public <T> List<T> getEntities(Class<T> clazz) {
        List<T> list = null;
        try {
            list = JSON.parseArray(data, clazz);
            if (list == null) {
                list = new ArrayList<T>();
            }
        } catch (Exception ec) {
            ec.printStackTrace();
            list = new ArrayList<T>();
        }
        return list;
    }

    public interface SerializableMarker extends Serializable {
    }
}
