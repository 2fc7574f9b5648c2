/*
 * Holds an access token and its expiry, both kept as plain strings.
 */
package com.braredex.flight.data;

public class AccessTokenResult
{
	public String access_token;
	public String expireAt;
}
