package com.fentaza.dm.http.bean;

import java.util.Map;

/**
 * Account settings loaded after login: the identity info and the base config map (e.g.
 * "onlineService").
 */
public class AccountProperties {
    private ToKenCompanyInfoVo toKenCompanyInfoVo;
    private Map<String, Object> transBaseConfigVo;

    public ToKenCompanyInfoVo getToKenCompanyInfoVo() {
        return toKenCompanyInfoVo;
    }

    public Map<String, Object> getTransBaseConfigVo() {
        return transBaseConfigVo;
    }
}
