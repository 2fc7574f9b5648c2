/*
 * Holds a country list that starts empty, so it reads as empty rather than null until it is
 * filled.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.Country;

import java.util.ArrayList;
import java.util.List;

public class CityListResult extends BaseData {

    public List<Country> mCountrys = new ArrayList<>();

}
