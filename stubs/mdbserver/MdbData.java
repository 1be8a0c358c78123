package mdbserver;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONUtils;

/**
 * The records of the MDB stand-in server, from a JSON data file: for each user or account id, the
 * records it holds by the simple name of their record class, each record a JSON object of the
 * class's properties. For example {"7112661816": {"MDBFreeResDtlForNew": [{"freeResId": 1}]}}.
 * An id whose data holds "errorCode" (e.g. {"errorCode": -1018}) is answered with that error code
 * for any record asked of it. Updates change the records in memory only.
 */
public class MdbData {
    private final JSONObject root;

    private final Set marks = new HashSet();

    public MdbData(JSONObject root) {
        this.root = root;
    }

    public static MdbData load(String file) throws Exception {
        return new MdbData(JSONObject.fromObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")));
    }

    /** Whether the data holds the user or account. */
    public synchronized boolean holds(long id) {
        return root.has(String.valueOf(id));
    }

    /** The records of a class that a user or account holds; an id not held throws NotFoundException. */
    public synchronized List records(long id, Class recordClass) throws MdbStandInServer.ErrorException {
        return beans(array(id, recordClass.getSimpleName()), recordClass);
    }

    /**
     * The records of a class that a user or account holds for one part of its data, e.g. the bill
     * of a month or of a day: those kept under "<class simple name>.<part>", such as
     * "MDBBillDtl.201105"; an id not held throws NotFoundException.
     */
    public synchronized List records(long id, Class recordClass, long part) throws MdbStandInServer.ErrorException {
        return beans(array(id, recordClass.getSimpleName() + "." + part), recordClass);
    }

    private List beans(JSONArray array, Class recordClass) {
        List list = new ArrayList();
        for (int i = 0; i < array.size(); i++) {
            list.add(bean(array.getJSONObject(i), recordClass));
        }
        return list;
    }

    /**
     * A record from its JSON object. JSONObject.toBean skips a property whose getter and setter
     * take other types, so each number is set once more through its setter.
     */
    private static Object bean(JSONObject json, Class recordClass) {
        Object bean = JSONObject.toBean(json, recordClass);
        Method[] methods = recordClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            Class[] types = methods[i].getParameterTypes();
            Object value = name.startsWith("set") && name.length() > 3 && types.length == 1
                    ? json.opt(Character.toLowerCase(name.charAt(3)) + name.substring(4)) : null;
            if (value instanceof Number && types[0].isPrimitive()) {
                try {
                    methods[i].invoke(bean, new Object[] { JSONUtils.getMorpherRegistry().morph(types[0], value) });
                } catch (Exception e) {
                    throw new IllegalStateException(name + " of " + recordClass.getName(), e);
                }
            }
        }
        return bean;
    }

    /** Whether a mark (e.g. a done code already applied) was remembered. */
    public synchronized boolean marked(String mark) {
        return marks.contains(mark);
    }

    /** Remembers a mark. */
    public synchronized void mark(String mark) {
        marks.add(mark);
    }

    /** The live JSON records of a class that a user or account holds, for updates. */
    public synchronized JSONArray array(long id, Class recordClass) throws MdbStandInServer.ErrorException {
        return array(id, recordClass.getSimpleName());
    }

    private JSONArray array(long id, String name) throws MdbStandInServer.ErrorException {
        if (!holds(id)) {
            throw new MdbStandInServer.NotFoundException(String.valueOf(id));
        }
        JSONObject holder = root.getJSONObject(String.valueOf(id));
        if (holder.has("errorCode")) {
            throw new MdbStandInServer.ErrorException("error held: " + id, holder.getInt("errorCode"));
        }
        if (!holder.has(name)) {
            holder.put(name, new JSONArray());
        }
        return holder.getJSONArray(name);
    }
}
