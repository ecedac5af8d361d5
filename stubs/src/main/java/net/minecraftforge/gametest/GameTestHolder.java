// Plain stand-in for the real net.minecraftforge.gametest.GameTestHolder.
package net.minecraftforge.gametest;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GameTestHolder {
    String value(); // the mod id whose templates the tests use
}
