// Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what the adapter uses.
package com.flamingo.sdk.access;

/** Told when the player switches account or logs out from the SDK's own menu. */
public interface IGPSDKInnerEventObserver {
    void onSdkSwitchAccount();

    void onSdkLogout();
}
