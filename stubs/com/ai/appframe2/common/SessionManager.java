package com.ai.appframe2.common;

import com.ai.appframe2.privilege.UserInfoInterface;

/**
 * Stand-in for the application framework's session manager. Sign-in is not rebuilt here: no user
 * is ever signed in, so the callers leave the user code out of their traces.
 */
public class SessionManager {
    public static UserInfoInterface __getUserWithOutLog() {
        return null;
    }
}
