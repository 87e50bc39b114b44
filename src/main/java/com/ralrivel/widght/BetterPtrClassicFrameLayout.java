package com.ralrivel.widght;

import android.content.Context;
import android.util.AttributeSet;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * The pull-to-refresh frame around the app's lists (rv_message_list_frame in the order and
 * "mine" screens).
 */
public class BetterPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public BetterPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public BetterPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
