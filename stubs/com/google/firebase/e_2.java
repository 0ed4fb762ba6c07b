// Stand-in for Firebase: the short name of FirebaseApp, the app instance a Firebase component is built for.
package com.google.firebase;

public class e_2 {
}
