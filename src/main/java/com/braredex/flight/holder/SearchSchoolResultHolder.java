/*
 * Wraps one school search result given at construction. The field stays public, so callers may
 * replace it later.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.SearchSchoolResult;

public class SearchSchoolResultHolder
{
    public SearchSchoolResult schoolResult;

    public SearchSchoolResultHolder(SearchSchoolResult schoolResult)
    {
        this.schoolResult = schoolResult;
    }
}
