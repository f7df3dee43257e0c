package com.dh.platform.a;

import com.dh.platform.entities.DHPlatformLoginResult;

/** The answer to a login check. */
public interface b extends a.Answer<DHPlatformLoginResult> {
}
