// Stand-in for chanven CommonPullToRefresh PtrDefaultHandler (com.chanven.lib:cptr, not served): the base of a refresh handler, whose onRefreshBegin(frame) is the refresh callback.
package com.chanven.lib.cptr;

/**
 * Adds nothing here; the library's version supplies checkCanDoRefresh.
 */
public abstract class PtrDefaultHandler implements PtrHandler {
}
