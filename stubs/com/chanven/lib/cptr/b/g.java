// Stand-in for chanven CommonPullToRefresh loadmore.OnLoadMoreListener (com.chanven.lib:cptr, not served), under the short name the code uses: a() asks for the next page.
package com.chanven.lib.cptr.b;

public interface g {

    void a();
}
