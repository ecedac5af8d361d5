// Plain stand-in for the real com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

import com.google.gson.JsonElement;

// Each format converts through JSON, so any two formats convert into each other.
public interface DynamicOps<T> {
    JsonElement toJson(T value);
    T fromJson(JsonElement json);
}
