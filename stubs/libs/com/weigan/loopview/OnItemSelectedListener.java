// Stand-in for the unserved LoopView library (com.weigan:loopview): the wheel's selection listener.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
