package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for a Firebase location (see FirebaseDatabase). Writes finish at once, in memory, or fail where denied. */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(segments(pathString));
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return key();
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        return commit(writes);
    }

    /** Writes each value at its path below this one (a key may hold slashes), all together. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        // Overlapping paths such as a and a/b are simply written in order here, whereas Firebase
        // rejects an update whose paths nest.
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(child(e.getKey()).path, e.getValue());
        }
        return commit(writes);
    }

    private Task<Void> commit(Map<List<String>, Object> writes) {
        if (database.denies(writes.keySet())) return Tasks.forException(new DatabaseException("Permission denied", null));
        database.write(writes);
        return Tasks.forResult(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(key(), result()));
    }

    static List<String> segments(String pathString) {
        List<String> keys = new ArrayList<>();
        // Keys are not checked, unlike Firebase, which throws on . # $ [ ].
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }
}
