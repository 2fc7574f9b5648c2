// Stand-in for chanven CommonPullToRefresh PtrDefaultHandler (com.chanven.lib:cptr, not served): the real name over the short b_2, so either override reaches the layout.
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler extends b_2 implements PtrHandler {

    @Override
    public void a(c_2 frame) {
        onRefreshBegin((PtrFrameLayout) frame);
    }
}
