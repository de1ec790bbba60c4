/*
 * Runs AndroidX Startup style initializers: a process-wide singleton reads manifest metadata,
 * loads each class marked with the startup string that implements Initializer, and creates each
 * one after its declared dependencies. Created objects are cached per class in instances, so each
 * initializer is created at most once per singleton, and a set of classes still being built
 * detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import util.TraceFlags;

public final class ComponentInitializer {
    public static final Object lock = new Object();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile ComponentInitializer instance;
    public final Context context;
    public final HashSet discoveredClasses;
    public final HashMap instances;

    public ComponentInitializer(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.instances = new HashMap();
    }

    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);

        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator keys = bundle.keySet().iterator();

                // Collect every metadata entry marked as a startup component
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // A key counts only when its string value equals the androidx_startup resource
                    // string; other metadata is ignored.
                    if (string.equals(bundle.getString(key, (String) null))) {
                        Class componentClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            this.discoveredClasses.add(componentClass);
                        }
                    }
                }

                // discoveredClasses is a field, so classes found by earlier calls are visited
                // again here, but the instances cache returns them without creating them again.
                Iterator discovered = this.discoveredClasses.iterator();

                while (discovered.hasNext()) {
                    Class key = (Class) discovered.next();
                    this.initializeComponent(key, hashSet);
                }
            } catch (ClassNotFoundException e) {
                // A listed class that cannot be loaded stops discovery with a StartupException.
                throw new StartupException(e);
            }
        }

    }

    public final Object initializeComponent(Class componentClass, HashSet dependenciesChain) {
        boolean isTracingEnabled = TraceFlags.isEnabled();

        Object instance;
        try {
            if (isTracingEnabled) {
                Trace.beginSection(componentClass.getSimpleName());
            }

            // The chain holds classes whose creation is still in progress; for example, if A
            // depends on B and B on A, the chain is {A, B} when B asks for A, so A is rejected
            // here.
            if (dependenciesChain.contains(componentClass)) {
                String format = String.format(
                        "Cannot initialize %s. Cycle detected.", componentClass.getName()
                );

                // When reached through a dependency, this exception is caught by the caller's
                // catch and rethrown wrapped in a StartupException.
                throw new IllegalStateException(format);
            }

            if (!this.instances.containsKey(componentClass)) {
                dependenciesChain.add(componentClass);
                try {
                    Initializer component = (Initializer) componentClass.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        // Dependencies are initialized before the component itself
                        for (Object dependency : dependencies) {
                            Class key = (Class) dependency;
                            if (!this.instances.containsKey(key)) {
                                this.initializeComponent(key, dependenciesChain);
                            }
                        }
                    }

                    instance = component.create(this.context);
                    // The class leaves the chain once created, so a later component that shares
                    // this dependency is not mistaken for a cycle.
                    dependenciesChain.remove(componentClass);
                    this.instances.put(componentClass, instance);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                instance = this.instances.get(componentClass);
            }
        } finally {
            Trace.endSection();
        }

        return instance;
    }
}
