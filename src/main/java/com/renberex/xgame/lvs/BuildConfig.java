package com.renberex.xgame.lvs;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
