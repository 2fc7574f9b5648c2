/*
 * Formats a count of seconds as colon-separated two-digit fields, dropping leading units that are
 * zero.
 */
package com.braredex.flight.utils;

public class TimeUtils {

	public static String secondToDayHourMinuteSecond(long countdown) {
		StringBuilder stringBuilder = new StringBuilder();

		long nd = 60 * 60 * 24;

		long nh = 3600;

		long nm = 60;

		// Days, hours, minutes and seconds come from repeated remainders: 90061 gives 1 day, 1
		// hour, 1 minute and 1 second, formatted as "01:01:01:01".
		long date = (countdown) / nd;

		long hour = (countdown) % nd / nh;

		long min = countdown % nd % nh / nm;

		long sec = countdown % nd % nh % nm;


		// Values above 9 are printed as they are, so 100 days prints "100:". Values of 9 or less
		// get a leading zero.
		if(date > 0){

			if(date>9){
				stringBuilder.append(date).append(':');
			}else{
				stringBuilder.append('0').append(date).append(':');
			}

		}

		// Once a higher unit is printed, every lower unit is printed too, even when it is zero:
		// 3600 gives "01:00:00" and 125 gives "02:05".
		if (hour > 0 || date > 0) {

			if(hour>9){
				stringBuilder.append(hour).append(':');
			}else{
				stringBuilder.append('0').append(hour).append(':');
			}

		}

		if (min > 0 || hour > 0 || date > 0) {

			if(min>9){
				stringBuilder.append(min).append(':');
			}else{
				stringBuilder.append('0').append(min).append(':');
			}

		}

		if (sec > 0 || min > 0 || hour > 0 || date > 0) {

			if(sec>9){
				stringBuilder.append(sec);
			}else{
				stringBuilder.append('0').append(sec);
			}

		}
		// Zero or negative input matches none of the conditions and returns an empty string.
		return stringBuilder.toString();

	}
}
