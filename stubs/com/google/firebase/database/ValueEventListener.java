// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase.database), not
// served here: called by the in-process database with the value at the watched path.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
