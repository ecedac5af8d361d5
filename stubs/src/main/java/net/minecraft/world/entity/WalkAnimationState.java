// Plain stand-in for the real net.minecraft.world.entity.WalkAnimationState.
package net.minecraft.world.entity;

// How far and how fast a living entity's legs have swung, for drawing it.
public class WalkAnimationState {
    private float speedOld, speed, position;

    public void m_267566_(float targetSpeed, float factor) { speedOld = speed; speed += (targetSpeed - speed) * factor; position += speed; } // update
    public float m_267711_(float partial) { return speedOld + (speed - speedOld) * partial; } // speed
    public float m_267590_(float partial) { return position - speed * (1.0F - partial); } // position
}
