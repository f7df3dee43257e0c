// Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what the adapter uses.
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;
}
