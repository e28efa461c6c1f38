// Stand-in for the picker library's OnTimeSelectChangeListener (com.bigkoo.pickerview): told the
// date each time the wheels move.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
