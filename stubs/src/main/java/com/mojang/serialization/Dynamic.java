// Plain stand-in for the real com.mojang.serialization.Dynamic.
package com.mojang.serialization;

public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) { this.ops = ops; this.value = value; }
    public T getValue() { return value; }
    /**
     * Converts through JSON, not through the library's DynamicOps.convertTo.
     */
    public <R> Dynamic<R> convert(DynamicOps<R> outOps) { return new Dynamic<>(outOps, outOps.fromJson(ops.toJson(value))); }
}
