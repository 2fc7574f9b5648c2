/*
 * A country with its names, coordinates and the list of City objects inside it.
 */
package com.braredex.flight.model.bean;

import java.util.List;

/**
 * Description: 国家model
 */
public class Country{
    public String id;
    public String chinesecountry;
    public String englishcountry;
    public String posx;
    public String posy;
    public List<City> cities;
}
