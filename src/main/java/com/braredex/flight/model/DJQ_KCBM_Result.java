/*
 * Holds a DJQ_kcbm_item list that starts empty instead of null.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.DJQ_kcbm_item;

import java.util.ArrayList;
import java.util.List;

public class DJQ_KCBM_Result extends BaseData {


    public List<DJQ_kcbm_item> data = new ArrayList<>();

}
