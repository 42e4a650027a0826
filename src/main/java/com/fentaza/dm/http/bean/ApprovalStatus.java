package com.fentaza.dm.http.bean;

/**
 * Review statuses of the account's documents ("0" not submitted, "1" approved, "2" in review, "3"
 * failed). infoApprovalStatus is the merged status the app computes.
 */
public class ApprovalStatus {
    private String bankInfoStatus;
    private String idDocumentStatus;
    private String infoApprovalStatus;

    public String getBankInfoStatus() {
        return bankInfoStatus;
    }

    public String getIdDocumentStatus() {
        return idDocumentStatus;
    }

    public String getInfoApprovalStatus() {
        return infoApprovalStatus;
    }

    public void setInfoApprovalStatus(String infoApprovalStatus) {
        this.infoApprovalStatus = infoApprovalStatus;
    }
}
