// Plain stand-in for the real net.minecraftforge.fml.util.ObfuscationReflectionHelper.
package net.minecraftforge.fml.util;

import java.lang.reflect.Method;

// The stand-ins are declared with SRG names already, so a name is looked up as given.
public class ObfuscationReflectionHelper {
    public static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            Method m = owner.getDeclaredMethod(name, parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new UnableToFindMethodException(e);
        }
    }

    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(Exception cause) { super(cause); }
    }
}
