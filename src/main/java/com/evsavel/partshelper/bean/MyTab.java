/*
 * Adapts a title and two icon ids to CustomTabEntity so a tab layout can read them.
 */
package com.evsavel.partshelper.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class MyTab implements CustomTabEntity {

    private String title;
    /**
     * The icon ids are plain ints passed in by the caller; the tab layout asks for the selected or
     * unselected one through the getters below.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public MyTab(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
