/*
 * Lists car price options. Each entry mixes integer fees and price with string fields for time,
 * luggage, seats, vehicle type and distance.
 */
package com.braredex.flight.data;

import java.util.List;

public class CarPriceResult
{
	public List<CarsEntity> cars;

	public static class CarsEntity
	{
		public int childSeatFee;
		public String estTime;
		public boolean isMustChildSeat;
		public boolean isSupportChildSeat;
		public boolean isSupportPickup;
		public String luggageDesc;
		public String luggageNumber;
		public int pickupFee;
		public int price;
		public String priceMark;
		public String seatNumber;
		public String vehicleType;
		public String distance;
		public String catTitle;
	}
}
