/*
 * Adds a type and a QR image URL to the BaseData fields.
 */
package com.braredex.flight.model;

public class TuiGuangSaveResult extends BaseData {

	public String type;
	public String qrImgUrl;
}
