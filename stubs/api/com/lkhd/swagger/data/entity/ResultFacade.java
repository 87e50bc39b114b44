// Stands in for the backend's generated API client (result envelope).
package com.lkhd.swagger.data.entity;

public class ResultFacade<T> {
    private Boolean success;
    private String message;
    private T data;

    public Boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
