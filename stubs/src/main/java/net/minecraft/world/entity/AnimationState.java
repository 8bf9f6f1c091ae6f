// Stand-in for Minecraft: whether an animation runs and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;

    public void animateWhen(boolean condition, int tickCount) {
        if (!condition) { stop(); } else if (startTick < 0) {
            startTick = tickCount;
        }
    }

    public void stop() { startTick = -1; }

}
