// Stand-in for Firebase (firebase-common FirebaseApp): the default app, whose components are made on first request.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one default app per process, building each requested component once.
 */
public final class FirebaseApp extends e_2 {
    private static FirebaseApp instance;

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) { this.context = context; }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    /** The app's component of type cls, made once from its (Context) constructor. */
    public synchronized <T> T get(Class<T> cls) {
        Object component = components.get(cls);
        if (component == null) {
            try {
                // Unlike Firebase's registrar-based components, this stub just calls a public
                // (Context) constructor.
                component = cls.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + cls.getName(), e);
            }
            components.put(cls, component);
        }
        return cls.cast(component);
    }
}
