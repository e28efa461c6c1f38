// Stand-in for the picker library's OnDismissListener (com.bigkoo.pickerview): called with the
// picker when it closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
