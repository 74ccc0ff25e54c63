// Stand-in for the realtime database SDK's value listener: hears the snapshot of the asked path,
// or why it could not be read.
package unnamed;

public interface DatabaseValueListener {
    void onDataChange(FirebaseSnapshotItem snapshot);

    void onCancelled(DatabaseAccessException error);
}
