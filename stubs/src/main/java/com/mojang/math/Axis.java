// Plain stand-in for the real com.mojang.math.Axis.
package com.mojang.math;

import org.joml.Quaternionf;

// A rotation axis; gives the rotation of a number of degrees about it.
@FunctionalInterface
public interface Axis {
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians); // XP
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians); // YP
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians); // ZP

    Quaternionf rotation(float radians);
    default Quaternionf m_252977_(float degrees) { return rotation(degrees * ((float) Math.PI / 180F)); } // rotationDegrees
}
