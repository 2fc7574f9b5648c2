package com.braredex.flight.data;

/**
 * Reply base of the main version's Gson-parsed results: code, message and json_data of model.BaseData.
 */
public class BaseData extends com.braredex.flight.model.BaseData {
}
