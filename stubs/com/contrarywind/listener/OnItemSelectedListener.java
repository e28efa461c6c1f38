// Stand-in for the wheel library's OnItemSelectedListener (com.contrarywind): told the index a
// WheelView settles on after the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
