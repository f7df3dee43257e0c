/*
 * Keeps one process-wide instance that owns a single a client, so every caller posts through the
 * same Gson and conf lookup.
 */
package com.dh.platform;

import com.dh.platform.a.a;

public final class DHPlatform {
    private static final DHPlatform INSTANCE = new DHPlatform();
    private final a mSDKCfg = new a();

    private DHPlatform() {}

    public static DHPlatform getInstance() {
        return INSTANCE;
    }

    /** The SDK's server, for login checks and orders. */
    public a getSDKCfg() {
        return mSDKCfg;
    }
}
