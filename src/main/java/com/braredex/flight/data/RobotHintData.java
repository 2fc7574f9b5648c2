/*
 * Carries only a list of guide strings and has no behaviour of its own.
 */
package com.braredex.flight.data;

import java.util.List;

public class RobotHintData {

    public List<String> guide;
}
