/*
 * Wraps one mutable country code entry reference, which stays null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.CountryCodeData;

public class CountryCodeEntityHolder
{
    public CountryCodeData.ListEntity countryCode;
}
