/*
 * Wraps one search parameter bean passed to the constructor; the public field can be reassigned
 * afterwards.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.SearchParamBean;

public class SearchParamAltHolder
{
    public SearchParamBean searchParam;

    public SearchParamAltHolder(SearchParamBean searchParam)
    {
        this.searchParam = searchParam;
    }
}
