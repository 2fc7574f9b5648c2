/*
 * Adds a QianBaoInfo payload, as data, to the BaseData fields.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.QianBaoInfo;

public class WalletInfoResult extends BaseData {

	public QianBaoInfo data;
}
