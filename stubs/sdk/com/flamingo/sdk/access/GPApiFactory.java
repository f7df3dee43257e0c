// Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what the adapter uses.
package com.flamingo.sdk.access;

public final class GPApiFactory {
    private static final GPApi API = new GPApi();

    private GPApiFactory() {}

    public static GPApi getGPApi() {
        return API;
    }
}
