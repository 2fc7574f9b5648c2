// Stand-in for chanven CommonPullToRefresh PtrHandler (com.chanven.lib:cptr, not served): the refresh callback under its real name.
package com.chanven.lib.cptr;

public interface PtrHandler {

    /**
     * No checkCanDoRefresh here, unlike the library; the frame checks the top itself.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
