/*
 * Describes a single wallet flow as flat values with no logic; type and status are bare ints,
 * while amount and createdDate are plain strings.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One wallet flow (getWalletDetail by flowId; also the items of the flow pages).
 */
public class WalletRecordDetail {

    private String flowId;
    private String title;
    /**
     * Kept as text and never parsed here, so numeric work such as summing several flows must
     * convert each value first.
     */
    private String amount;
    /**
     * type and status read 0 when they are never set, which a caller cannot tell apart from a real
     * 0 sent in the data.
     */
    private int type;
    private int status;
    private String createdDate;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
