// Stand-in for the plate keyboard library's OnInputChangedListener (com.parkingwang.keyboard):
// told the plate number after each key, and when it is complete (filled, or confirmed with OK).
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
