/*
 * Callback reporting that an update finished, with a list of any element type.
 */
package com.evsavel.partshelper.qwj.interfaces;

import java.util.List;

public interface IUpdateImageInterface {

    public void onUpdateFinish(List<?> list);
}
