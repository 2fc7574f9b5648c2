package com.braredex.flight.holder;

/**
 * Posted after the stored user info changed; as an EmptyHolderS it reaches the screens that
 * refresh the user info they show.
 */
public class UserInfoEvent extends EmptyHolderS {
}
