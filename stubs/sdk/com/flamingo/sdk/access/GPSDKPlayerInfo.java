// Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what the adapter uses.
package com.flamingo.sdk.access;

/** Role data; mType is 100 login, 101 level up, 102 create role, 103 exit. */
public class GPSDKPlayerInfo {
    public int mType;
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mBalance;
    public String mGameVipLevel;
    public String mPartyName;
}
