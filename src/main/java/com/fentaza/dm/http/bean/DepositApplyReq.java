/*
 * Body of a deposit application, built with setters only: a HttpHead and a Data object. With
 * Gson's by-name mapping they are written as the "head" and "data" members. There are no getters,
 * so the object only serves to be written out.
 */
package com.fentaza.dm.http.bean;

/**
 * Body of a deposit application: a head and the deposit data.
 */
public class DepositApplyReq {
    /**
     * Both stay null until set, and Gson by default leaves null fields out of the JSON it writes.
     */
    private HttpHead head;
    private Data data;

    public void setHead(HttpHead head) {
        this.head = head;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The deposit data. The server reads either spelling of each field.
     */
    public class Data {
        /**
         * Data is an inner, non-static class, so it is created from a request instance, e.g.
         * req.new Data(), and Gson skips the outer reference. Each spelling is its own field:
         * setPayMethod("x") writes only "payMethod", so a caller that wants both spellings must
         * call both setters. Unset fields stay null and are left out.
         */
        private String amount;
        private String payMethod;
        private String pay_method;
        private String platform;
        private String currency;
        private String first_name;
        private String firstName;
        private String id_no;
        private String remark;
        private String mobileNumberPrefix;
        private String mobile_number_prefix;
        /**
         * amount, platform, currency, id_no, remark and callbackUrl have one spelling each.
         */
        private String callbackUrl;
        private String mobile_number;
        private String mobileNumber;
        private String deviceType;
        private String device_type;
        private String openId;
        private String open_id;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setMobileNumberPrefix(String mobileNumberPrefix) {
            this.mobileNumberPrefix = mobileNumberPrefix;
        }

        public void setMobile_number_prefix(String mobile_number_prefix) {
            this.mobile_number_prefix = mobile_number_prefix;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }
    }
}
