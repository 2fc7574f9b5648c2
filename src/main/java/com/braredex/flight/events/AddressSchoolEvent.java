package com.braredex.flight.events;

/**
 * Event carrying a latitude and longitude pair plus address, school, place, country, countryId and
 * postcode fields.
 */
public class AddressSchoolEvent implements IEvent {
    public double latitude;
    public double longitude;
    public String address;
    public String school;
    public String place;
    public String country;
    public int countryId;
    public String postcode;
}
