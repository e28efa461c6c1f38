/*
 * Holds a single flag saying whether the user is an existing one; it is false until setOldUser is
 * called.
 */
package com.evsavel.partshelper.bean;

public class ForgetPasswordBean {

    /**
     * isOldUser : true
     */

    private boolean isOldUser;

    public boolean isOldUser() {
        return isOldUser;
    }

    public void setOldUser(boolean oldUser) {
        isOldUser = oldUser;
    }
}
