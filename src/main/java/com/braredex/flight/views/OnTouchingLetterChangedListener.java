/*
 * Callback receiving the string for the letter currently being touched.
 */
package com.braredex.flight.views;

public interface OnTouchingLetterChangedListener {
	public void onTouchingLetterChanged(String s);

}
