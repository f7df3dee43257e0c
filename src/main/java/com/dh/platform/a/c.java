package com.dh.platform.a;

import com.dh.platform.entities.DHPlatformOrderResult;

/** The answer to an order. */
public interface c extends a.Answer<DHPlatformOrderResult> {
}
