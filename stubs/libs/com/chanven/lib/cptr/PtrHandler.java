// Stand-in for the unserved pull-to-refresh library (com.chanven.lib:cptr): the refresh callbacks.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {
    /** Whether a downward pull on the content may start a refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
