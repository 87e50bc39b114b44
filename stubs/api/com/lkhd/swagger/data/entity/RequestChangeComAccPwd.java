// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestChangeComAccPwd {
    private String oldPwd;
    private String newPwd;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
