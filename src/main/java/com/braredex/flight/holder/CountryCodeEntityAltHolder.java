/*
 * Wraps a single mutable country code entry reference, null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.CountryCodeData;

public class CountryCodeEntityAltHolder
{
    public CountryCodeData.ListEntity countryCode;
}
