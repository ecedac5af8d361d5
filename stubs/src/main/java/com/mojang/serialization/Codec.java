// Plain stand-in for the real com.mojang.serialization.Codec.
package com.mojang.serialization;

public interface Codec<A> {
}
