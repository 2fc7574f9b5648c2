package com.braredex.flight.events;

/**
 * Event carrying string fields for a city (id, code and name), an airport code, origin and
 * destination names, an area, start and end places, and start, end and city GPS values.
 */
public class ChuFaSongDaEvent implements IEvent {

    public String cityId ;
    public String cityCode;

    public String cityName;
    public String airportCode;

    public String destName;

    public String originName;

    //区域
    public String vicinity;
  //出发地，送达地
  public String chufadi;
    public String songdadi;
    //GPS
    public String startGps;
    public String endGps;
    public String cityGps;
}
