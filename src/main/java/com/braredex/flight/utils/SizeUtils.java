/*
 * Holds binary byte-size constants and cannot be instantiated.
 */
package com.braredex.flight.utils;

public class SizeUtils {
	/**
	 * 1K=1024B
	 */
	public static final long KB_2_BYTE = 1024;

	/**
	 * 1M=1024 x 1024
	 */
	public static final long MB_2_BYTE = 1024 * 1024;

	/**
	 * 1G=1024 x 1024 x 1024
	 */
	public static final long GB_2_BYTE = 1024 * 1024 * 1024;

	private SizeUtils() 
	{
		// Throwing here also stops the class from being instantiated through reflection.
		throw new AssertionError();
	}
}
