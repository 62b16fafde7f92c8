/*
 * Carries the account details to bind or unbind plus a verification code, with the same account
 * fields as WithdrawalAccount but no id.
 */
package com.dq17.ballworld.user.data;

/**
 * Request bean for binding or unbinding a withdrawal account; Gson serializes it as the JSON body.
 */
public class WithdrawalAccountReqBody {

    /**
     * An int, so an unset bankType is still 0 rather than null, and a serializer writes it as 0,
     * while unset string fields stay null.
     */
    private int bankType;
    private String bankName;
    private String account;
    private String realName;
    /** the verification code */
    private String code;

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
