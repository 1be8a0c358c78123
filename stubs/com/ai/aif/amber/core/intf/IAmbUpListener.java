package com.ai.aif.amber.core.intf;

import java.io.InputStream;

/**
 * Stand-in for the config centre's listener: handed the new content of a file it watches.
 */
public interface IAmbUpListener {
    public void reload(InputStream data);
}
