package com.braredex.flight.events;

import com.braredex.flight.model.bean.UserInfo;

/**
 * Event carrying the UserInfo passed to its constructor in mUserInfo.
 */
public class RefreshUserInfoEvent implements IEvent {
    public RefreshUserInfoEvent(UserInfo userInfo) {
        mUserInfo =userInfo;
    }
  public UserInfo mUserInfo;
}
