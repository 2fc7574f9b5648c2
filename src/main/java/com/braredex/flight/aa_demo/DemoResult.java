/*
 * Subclass of BaseData that adds no fields or behavior of its own.
 */
package com.braredex.flight.aa_demo;

import com.braredex.flight.model.BaseData;

public class DemoResult extends BaseData {

}
