/*
 * Runs Initializer components discovered from a metadata Bundle, building each one after its
 * declared dependencies. discoverInitializers keeps the bundle keys whose string value equals a
 * resource string, loads those classes, keeps the ones implementing Initializer and initializes
 * each one. initialize builds an instance through its no-argument constructor, recurses into
 * dependencies not yet built, and caches the create result in instances, so a class is built at
 * most once per AppInitializer. alreadyInitializing holds the classes on the current recursion
 * path and is how cycles are detected.
 */
package app.startup;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    public static volatile AppInitializer instance;

    public final Context context;
    public final HashSet initializerClasses;
    public final HashMap instances;

    public AppInitializer(Context context) {
        // The application context is kept because the singleton outlives any activity passed in.
        this.context = context.getApplicationContext();

        this.initializerClasses = new HashSet();
        this.instances = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String parentClassName = context.getString(2131951653);

        if (bundle == null) {
            return;
        }

        try {
            List<String> names = new ArrayList<>();
            // Only entries whose string value equals the resource string count; their keys are
            // taken as class names.
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key, null);
                if (parentClassName.equals(value)) {
                    names.add(key);
                }
            }

            // Classes that do not implement Initializer are skipped silently, while an unknown
            // class name aborts discovery with StartupException.
            for (String ecName : names) {
                Class<?> candidate = Class.forName(ecName);
                if (Initializer.class.isAssignableFrom(candidate)) {
                    initializerClasses.add(candidate);
                }
            }

            // One set is shared by every root; it is empty again between top-level calls because
            // each class is removed once its create returns.
            HashSet alreadyInitializing = new HashSet();

            // Classes already built as dependencies are found in instances and returned from the
            // cache, so iteration order causes no duplicates.
            for (Class c : (HashSet<Class>) initializerClasses) {
                initialize(c, alreadyInitializing);
            }
        } catch (ClassNotFoundException cause) {
            throw new StartupException(cause);
        }
    }

    /**
     * Returns the cached or newly created value for clazz. With A depending on B and B on A,
     * initializing A adds A, recurses into B, adds B, recurses into A, finds A already on the path
     * and throws.
     */
    public final Object initialize(Class clazz, HashSet alreadyInitializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            if (alreadyInitializing.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            Object result;
            if (!instances.containsKey(clazz)) {
                alreadyInitializing.add(clazz);
                try {
                    // Needs a no-argument constructor. Any failure below, including a cycle found
                    // inside a dependency, is rethrown wrapped in StartupException.
                    Initializer initializer = (Initializer) clazz.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!instances.containsKey(dependency)) {
                                initialize(dependency, alreadyInitializing);
                            }
                        }
                    }
                    // create runs only after every dependency is in instances; clazz leaves the
                    // path set and is cached only on success, so a failing initializer is never
                    // stored.
                    result = initializer.create(context);
                    alreadyInitializing.remove(clazz);
                    instances.put(clazz, result);
                } catch (Throwable cause) {
                    throw new StartupException(cause);
                }
            } else {
                result = instances.get(clazz);
            }
            return result;
        } finally {
            // the section is closed whether or not tracing was enabled
            Trace.endSection();
        }
    }

}
