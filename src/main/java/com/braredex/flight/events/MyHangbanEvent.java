package com.braredex.flight.events;

/**
 * Event carrying, all as strings, a surname and given name, a flight number, departure and arrival
 * cities, city codes and times, and a mobile number.
 */
public class MyHangbanEvent implements IEvent {


    public String surname;
    public String givenname;
    public String flightNumber;
    public String arrCity;
    public String depCity;


    public String depCitycode;
    public String arrCitycode;
    public String depTime;
    public String arrTime;

    public String mobile;
}
