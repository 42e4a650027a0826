package com.fentaza.dm.http.bean;

/**
 * An entry of the CMS "Mine" menus. login_type lists the account statuses that see it.
 */
public class CmsMineItemBean {
    private String indentifier;
    private String text;
    private String href;
    private String other_href;
    private String login_type;
    private String pic;
    private String app_hide;

    public String getIndentifier() {
        return indentifier;
    }

    public String getText() {
        return text;
    }

    public String getHref() {
        return href;
    }

    public String getOther_href() {
        return other_href;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getPic() {
        return pic;
    }

    public String getApp_hide() {
        return app_hide;
    }
}
