/*
 * Delegates to Class.forName, which throws ClassNotFoundException when no class has that name.
 */
package org.bralator.timo.promo;

/**
 * Finds a class by its name.
 */
public class ClassResolver {
    public static Class<?> resolve(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
