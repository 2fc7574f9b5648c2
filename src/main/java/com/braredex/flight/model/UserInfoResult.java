/*
 * Adds a UserInfo payload, as data, to the BaseData fields.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.UserInfo;

public class UserInfoResult extends BaseData {

	public UserInfo data;

}
