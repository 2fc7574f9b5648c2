/*
 * Batch of places plus the selected category index, serialized as JSON for the page's
 * addTypeMarkers handler.
 */
package com.braredex.flight.data;

import java.util.ArrayList;
import java.util.List;

public class TypeMarkers {
    public List<TypeInfor> locations = new ArrayList<>();
    public int index;
}
