package com.braredex.flight.holder;

/**
 * Posted after a sign-in completes; as an EmptyHolderL it reaches the login screens' success
 * handlers.
 */
public class LoginEvent extends EmptyHolderL {
}
