// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database), not
// served here: one in-process tree of values per process (LocalTree), reached through references.
// ".info/connected" reads true: the database is always reachable because it lives in the app.
package com.google.firebase.database;

import java.util.Arrays;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final LocalTree tree = new LocalTree();

    private FirebaseDatabase() {
        tree.putInternal(Arrays.asList(".info", "connected"), Boolean.TRUE);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Unchecked here; the Firebase SDK throws DatabaseException for keys with '.', '#', '$',
        // '[' or ']'.
        return new DatabaseReference(tree, LocalTree.parsePath(path));
    }
}
