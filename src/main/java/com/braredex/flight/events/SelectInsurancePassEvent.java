package com.braredex.flight.events;

import java.util.List;

/**
 * Event carrying a list of strings in its personIdInsurance field.
 */
public class SelectInsurancePassEvent  implements IEvent {

    public List<String> personIdInsurance;
}
