// Stands in for the backend's generated API client (request envelope).
package com.lkhd.swagger.data.entity;

public class RequestFacade<T> {
    private String token;
    private T data;
    private Integer pageSize;

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    // The token is left out so that logging a request never prints it.
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{data=" + data + ", pageSize=" + pageSize + "}";
    }
}
