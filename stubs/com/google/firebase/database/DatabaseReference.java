// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database), not
// served here: a path into the in-process tree of its FirebaseDatabase. Writes change the tree at
// once and return completed Tasks of the served play-services-tasks; listeners are called on the
// main thread when the value at their path changes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final LocalTree tree;
    private final List<String> path;
    private boolean keepSynced;

    DatabaseReference(LocalTree tree, List<String> path) {
        this.tree = tree;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
    }

    /** A reference to a child; pathString may hold several segments ("a/b/c"). */
    public DatabaseReference child(String pathString) {
        // No check here; the Firebase SDK throws DatabaseException from child for keys holding
        // '.', '#', '$', '[' or ']'.
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(LocalTree.parsePath(pathString));
        return new DatabaseReference(tree, childPath);
    }

    /** Replaces the node with value (a primitive, map, list or model object); null removes it. */
    public Task<Void> setValue(Object value) {
        return run(() -> tree.set(path, value));
    }

    /** Sets each given child (keys may be relative paths), leaving the node's other children. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        return run(() -> tree.update(path, update));
    }

    public Task<Void> removeValue() {
        return run(() -> tree.set(path, null));
    }

    /** Calls listener with the current value, then each time the value at this path changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addWatch(path, listener);
        return listener;
    }

    /** Stops calling listener for changes at this path. */
    public void removeEventListener(ValueEventListener listener) {
        tree.removeWatch(path, listener);
    }

    /** Everything is held in this process, so every path is always in sync; the flag is kept. */
    public void keepSynced(boolean keepSynced) {
        this.keepSynced = keepSynced;
    }

    private static Task<Void> run(Runnable write) {
        try {
            write.run();
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
