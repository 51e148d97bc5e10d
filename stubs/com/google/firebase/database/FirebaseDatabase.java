package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.StubData;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Firebase Realtime Database, a server that is not served here: an in-memory JSON
 * tree that starts from the "database" of stubs/firebase-data.json. Nodes are maps ordered by key
 * as Firebase orders them; leaves are Long, Double, Boolean or String. Writes take maps, lists and
 * data objects (by their fields); listeners get the value at once and after every change that
 * alters it, always on the main thread, until they are removed.
 */
public class FirebaseDatabase {
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Listening> listening = new ArrayList<>();
    private final List<List<String>> deniedWrites = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime;
    private Object root;

    private FirebaseDatabase() {
        root = normalize(StubData.load().opt("database"));
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Stand-in only: drops the tree and its listeners; the next getInstance() reads the data file again. */
    public static synchronized void reset() {
        instance = null;
    }

    /** Stand-in only, for tests: writes at or below the path fail, as a rules rejection would. */
    public void denyWrites(String path) {
        deniedWrites.add(DatabaseReference.segments(path));
    }

    /** The tree lives in memory for the life of the process, so there is nothing to switch on. */
    public void setPersistenceEnabled(boolean enabled) {}

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // --- tree ---

    Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    boolean denies(Collection<List<String>> paths) {
        for (List<String> path : paths) {
            for (List<String> denied : deniedWrites) {
                if (path.size() >= denied.size() && path.subList(0, denied.size()).equals(denied)) return true;
            }
        }
        return false;
    }

    /** Applies all writes (path -> value) together, then tells the listeners whose value changed. */
    void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            root = replace(root, w.getKey(), 0, normalize(w.getValue()));
        }
        for (Listening l : new ArrayList<>(listening)) l.deliverIfChanged();
    }

    /** Copies the nodes along the path, so snapshots already handed out never change. */
    private static Object replace(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll(castMap(node));
        Object child = replace(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    /** Turns what the app writes (or the data file holds) into the tree's own types. */
    static Object normalize(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            boolean whole = !(value instanceof Double || value instanceof Float) || d == Math.rint(d) && !Double.isInfinite(d);
            return whole ? (Object) ((Number) value).longValue() : (Object) d;
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) put(node, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(node, key, json.opt(key));
            }
        } else if (value instanceof JSONArray || value instanceof Collection) {
            List<Object> items = new ArrayList<>();
            if (value instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) value).length(); i++) items.add(((JSONArray) value).opt(i));
            } else {
                items.addAll((Collection<?>) value);
            }
            for (int i = 0; i < items.size(); i++) put(node, String.valueOf(i), items.get(i));
        } else {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    try {
                        put(node, f.getName(), f.get(value));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Cannot read " + f, e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(TreeMap<String, Object> node, String key, Object value) {
        Object v = normalize(value);
        if (v != null) node.put(key, v);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A chronological key: 8 characters of time, then 12 random ones counted up within a millisecond. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastPushRandom.length - 1;
            while (i >= 0 && lastPushRandom[i] == 63) lastPushRandom[i--] = 0;
            if (i >= 0) lastPushRandom[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastPushRandom.length; i++) lastPushRandom[i] = random.nextInt(64);
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        return new String(key);
    }

    // --- listeners ---

    void listen(Query query, ValueEventListener listener, boolean once) {
        Listening l = new Listening(query, listener, once);
        if (!once) listening.add(l);
        l.deliver(query.result());
    }

    void unlisten(ValueEventListener listener) {
        listening.removeIf(l -> l.listener == listener);
    }

    private final class Listening {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object last;

        Listening(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        void deliverIfChanged() {
            Object now = query.result();
            if (!Objects.equals(now, last)) deliver(now);
        }

        void deliver(Object value) {
            last = value;
            DataSnapshot snapshot = new DataSnapshot(query.key(), value);
            mainThread.post(() -> {
                if (once || listening.contains(this)) listener.onDataChange(snapshot);
            });
        }
    }
}
