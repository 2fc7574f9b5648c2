// Stand-in for chanven CommonPullToRefresh PtrDefaultHandler (com.chanven.lib:cptr, not served), under the short name the code uses: a(frame) is the refresh callback.
package com.chanven.lib.cptr;

public abstract class b_2 {

    public abstract void a(c_2 frame);
}
