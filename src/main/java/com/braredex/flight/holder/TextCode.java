/*
 * Pairs an integer code with a text message; the two-argument constructor takes the code first.
 */
package com.braredex.flight.holder;

public class TextCode
{
	public TextCode(){}

	public TextCode(int code, String msg)
	{
		this.text = msg;
		this.code = code;
	}

	public String text;
	public int code;
}
