// Stand-in for the picker library's ISelectTimeCallback (com.bigkoo.pickerview): told that a
// WheelTime's wheels moved.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
