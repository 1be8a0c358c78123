/*
 * Contract for a server-selection strategy that holds a pool of candidates; getPolicyObject picks
 * the one to use next.
 */
package com.ai.common.mdb.policy;

public interface IPolicy {
    public Object getPolicyObject() throws Exception;

    public boolean add(Object object);

    public boolean remove(Object object);

    public void clear();

    public int size();

    public Object[] toArray();

    public boolean contains(Object list);
}
