// Plain stand-in for the real com.mojang.serialization.Lifecycle.
package com.mojang.serialization;

public class Lifecycle {
}
