// Stand-in for chanven CommonPullToRefresh loadmore.OnLoadMoreListener (com.chanven.lib:cptr, not served): loadMore() asks for the next page.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    void loadMore();
}
