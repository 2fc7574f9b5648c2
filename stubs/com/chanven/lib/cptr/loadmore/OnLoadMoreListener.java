// Stand-in for chanven CommonPullToRefresh loadmore.OnLoadMoreListener (com.chanven.lib:cptr, not served): the real name over the short b.g.
package com.chanven.lib.cptr.loadmore;

import com.chanven.lib.cptr.b.g;

public interface OnLoadMoreListener extends g {

    void loadMore();

    @Override
    default void a() {
        loadMore();
    }
}
