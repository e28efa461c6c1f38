/*
 * Single confirm callback that passes an arbitrary object and a picture string.
 */
package com.evsavel.partshelper.qwj.interfaces;

public interface IDialogInterface {

    public void onConfirm(Object obj,String picture);
}
