/*
 * One callback carries every SDK outcome to the game, keyed by code and result.
 */
package com.dh.callback;

/**
 * Implemented by the game. code: 0 init, 1 login, 2 pay, 3 exit, 4 logout or account switch;
 * result: 0 success, 1 failure.
 */
public interface IDHSDKCallback {
    void onDHSDKResult(int code, int result, String data);
}
