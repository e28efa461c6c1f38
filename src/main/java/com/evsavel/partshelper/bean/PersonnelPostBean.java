package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Post (gw) and system role (xtjs) names for the personnel forms.
 */
public class PersonnelPostBean {

    private List<String> gw;
    private List<String> xtjs;

    public List<String> getGw() {
        return gw;
    }

    public List<String> getXtjs() {
        return xtjs;
    }
}
