/*
 * Stand-in for Firestore's CollectionReference (see FirebaseFirestore): get() completes at once
 * with the documents that lie directly in the collection.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (String documentPath : firestore.list(path)) {
            documents.add(new DocumentSnapshot(documentPath.substring(documentPath.lastIndexOf('/') + 1), firestore.read(documentPath)));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
