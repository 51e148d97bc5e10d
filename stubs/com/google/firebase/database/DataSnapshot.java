package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for a Firebase snapshot (see FirebaseDatabase): an unchanging copy of one node. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value as the given class: Long::class.java (the primitive long) and its boxed twin alike,
     * JSON numbers converted to it. A value of another kind reads as null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String k : DatabaseReference.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
            childKey = k;
        }
        return new DataSnapshot(childKey, node);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : FirebaseDatabase.castMap(value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        if (type == Object.class || type.isInstance(v) && !type.isPrimitive()) return v;
        // A value of the wrong kind gives null here, where Firebase throws a DatabaseException
        // when it cannot convert it.
        if (type == String.class || type == Map.class) return null;
        if (type == Boolean.class || type == boolean.class) return v instanceof Boolean ? v : null;
        if (!(type.isPrimitive() || Number.class.isAssignableFrom(type))) return toObject(v, type);
        if (!(v instanceof Number)) return null;
        Number n = (Number) v;
        if (type == Long.class || type == long.class) return n.longValue();
        if (type == Integer.class || type == int.class) return n.intValue();
        if (type == Double.class || type == double.class) return n.doubleValue();
        if (type == Float.class || type == float.class) return n.floatValue();
        return null;
    }

    /** A data object from a node: made with its no-argument constructor, fields set by name. */
    private static Object toObject(Object v, Class<?> type) {
        // A node that is not a map gives null in this stub, where Firebase throws when it cannot
        // convert the value to the class.
        if (!(v instanceof Map)) return null;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object result = constructor.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                // Every non-static field is set here, private ones included, whereas Firebase maps
                // only public fields and getter/setter properties.
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    Object fieldValue = convert(((Map<?, ?>) v).get(f.getName()), f.getType());
                    if (fieldValue != null) {
                        f.setAccessible(true);
                        f.set(result, fieldValue);
                    }
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot make " + type.getName() + " from the data", e);
        }
    }
}
