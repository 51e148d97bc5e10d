package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** Stand-in for a Firebase query (see FirebaseDatabase): a path, optionally narrowed by orderByChild().equalTo(). */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, null);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Removes this listener from every query in this stub, whereas Firebase removes it only
        // from this query.
        database.unlisten(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The value at the path, or with equalTo the children whose orderByChild value equals it. */
    Object result() {
        Object node = database.read(path);
        // Without equalTo, the children stay in key order here, whereas Firebase orders them by
        // their orderByChild value.
        if (orderByChild == null || equalTo == null || !(node instanceof Map)) return node;
        TreeMap<String, Object> matches = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (Map.Entry<String, Object> child : FirebaseDatabase.castMap(node).entrySet()) {
            Object value = new DataSnapshot(child.getKey(), child.getValue()).child(orderByChild).getValue();
            if (Objects.equals(value, equalTo)) matches.put(child.getKey(), child.getValue());
        }
        return matches.isEmpty() ? null : matches;
    }
}
