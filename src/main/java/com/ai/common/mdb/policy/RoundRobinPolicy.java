package com.ai.common.mdb.policy;

import java.util.ArrayList;

/**
 * Hands out the members in turn. It is itself the list of members, as CheckTask4SC reads it.
 */
public class RoundRobinPolicy extends ArrayList implements IPolicy {
    private int next = 0;

    public synchronized Object getPolicyObject() throws Exception {
        if (isEmpty()) {
            return null;
        }
        next = next % size();
        return get(next++);
    }
}
