package com.braredex.flight.holder;

/**
 * A start or arrival point picked for an airport transfer. Coordinates are "lat,lng" text. Only
 * the fields the picker knows are filled; the others stay null.
 */
public class PlaceSelectedEvent {
    public String startPlace;
    public String arrivePlace;
    /**
     * The GPS fields hold "lat,lng" text. A picker that does not know a field leaves it null.
     */
    public String startGps;
    public String endGps;
    public String cityGps;
    public String airportLatLng;
    public String airportCode;
    public String cityId;
    public String cityName;
    public String cityCode;
    public String vicinity;
}
