// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestRegisterAccount {
    private String employeeCode;
    private String password;
    private String phone;
    private String verificationCode;

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
