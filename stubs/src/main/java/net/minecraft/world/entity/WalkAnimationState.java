// Stand-in for Minecraft: how fast a living thing's legs move.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;

    public void update(float speed) { this.speed = speed; }

    public boolean isMoving() { return speed > 1.0E-5F; }

    public float speed() { return speed; }
}
