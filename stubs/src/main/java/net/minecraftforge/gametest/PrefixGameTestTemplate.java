// Plain stand-in for the real net.minecraftforge.gametest.PrefixGameTestTemplate.
package net.minecraftforge.gametest;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface PrefixGameTestTemplate {
    boolean value() default true; // false: the template name is used without the class-name prefix
}
