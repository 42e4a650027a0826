/*
 * Holds an address configuration: one HttpBean under http, whose nine fields all use the same
 * BaseUrlBean pair of url and des strings. Every accessor only reads or writes its own field, so
 * anything never set stays null and no call order is needed. Callers must check http, and then
 * each entry, for null before reading its url.
 */
package com.fentaza.dm.http.bean;

public class ConfigResp {

    private HttpBean http;

    public HttpBean getHttp() {
        return http;
    }

    public void setHttp(HttpBean http) {
        this.http = http;
    }

    public static class HttpBean {
        private BaseUrlBean baseUrl;
        private BaseUrlBean businessDomain;
        /**
         * Holds a single BaseUrlBean like its siblings, not a collection; the same is true of
         * replaceList.
         */
        private BaseUrlBean domainList;
        private BaseUrlBean replaceList;
        private BaseUrlBean businessDomain2;
        private BaseUrlBean businessDomain3;
        private BaseUrlBean cmsUrl;
        /**
         * Declared public, so it can be read or assigned directly as well as through getSocketUrl
         * and setSocketUrl; both routes reach the same field.
         */
        public BaseUrlBean socketUrl;
        private BaseUrlBean switcherUrl;

        public BaseUrlBean getSocketUrl() {
            return socketUrl;
        }

        public void setSocketUrl(BaseUrlBean socketUrl) {
            this.socketUrl = socketUrl;
        }

        public BaseUrlBean getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(BaseUrlBean baseUrl) {
            this.baseUrl = baseUrl;
        }

        public BaseUrlBean getBusinessDomain() {
            return businessDomain;
        }

        public BaseUrlBean getDomainList() {
            return domainList;
        }

        public void setDomainList(BaseUrlBean domainList) {
            this.domainList = domainList;
        }

        public BaseUrlBean getReplaceList() {
            return replaceList;
        }

        public void setReplaceList(BaseUrlBean replaceList) {
            this.replaceList = replaceList;
        }

        public BaseUrlBean getBusinessDomain2() {
            return businessDomain2;
        }

        public void setBusinessDomain2(BaseUrlBean businessDomain2) {
            this.businessDomain2 = businessDomain2;
        }

        public BaseUrlBean getBusinessDomain3() {
            return businessDomain3;
        }

        public void setBusinessDomain3(BaseUrlBean businessDomain3) {
            this.businessDomain3 = businessDomain3;
        }

        /**
         * Declared apart from getBusinessDomain, but both touch the same businessDomain field.
         */
        public void setBusinessDomain(BaseUrlBean businessDomain) {
            this.businessDomain = businessDomain;
        }

        public BaseUrlBean getCmsUrl() {
            return cmsUrl;
        }

        public void setCmsUrl(BaseUrlBean cmsUrl) {
            this.cmsUrl = cmsUrl;
        }

        public BaseUrlBean getSwitcherUrl() {
            return switcherUrl;
        }

        public void setSwitcherUrl(BaseUrlBean switcherUrl) {
            this.switcherUrl = switcherUrl;
        }

        public static class BaseUrlBean {
            private String url;
            private String des;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }
        }
    }
}
