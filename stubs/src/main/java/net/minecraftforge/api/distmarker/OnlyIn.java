// Stand-in for Forge: marks what exists on one side only; the stand-in loads one side and strips nothing.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
