/*
 * Gson fills these private fields, which have no getters, by name from the server's reply.
 */
package com.dh.platform.entities;

/**
 * The SDK's server's answer to a checked login; the game gets it as JSON.
 */
public class DHPlatformLoginResult {
    private String uid;
    private String token;
}
