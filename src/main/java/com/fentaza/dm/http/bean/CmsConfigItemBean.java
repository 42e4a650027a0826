package com.fentaza.dm.http.bean;

import java.util.List;

/**
 * One CMS item (splash, banner, popup): a picture, a publish window, a show flag and per-login-type
 * links.
 */
public class CmsConfigItemBean {
    private String pic;
    private String publishDate;
    private String endDate;
    private String isShow;
    private List<ConfigBean> config;

    public String getPic() {
        return pic;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIsShow() {
        return isShow;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    /**
     * The links of the item for the account statuses listed in login_type, e.g. "G,D,N,A".
     */
    public static class ConfigBean {
        private String login_type;
        private String href;
        private String other_href;

        public String getLogin_type() {
            return login_type;
        }

        public String getHref() {
            return href;
        }

        public String getOther_href() {
            return other_href;
        }
    }
}
