// Stand-in for the unserved pull-to-refresh library (com.chanven.lib:cptr): called when the
// content list is scrolled to its end.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
