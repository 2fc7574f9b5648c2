/*
 * Wraps the search parameter bean given at construction; callers may replace the public field
 * later.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.SearchParamBean;

public class SearchParamHolder
{
    public SearchParamBean searchParam;

    public SearchParamHolder(SearchParamBean searchParam)
    {
        this.searchParam = searchParam;
    }
}
