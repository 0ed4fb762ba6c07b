// Stand-in for Firebase's shortened FirebaseApp base e: the type a component provider hands out as the app.
package com.google.firebase;

public abstract class e_2 {
}
