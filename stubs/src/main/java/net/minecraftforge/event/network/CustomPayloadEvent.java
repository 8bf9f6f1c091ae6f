// Stand-in for Forge: a network payload's handling context.
package net.minecraftforge.event.network;

public class CustomPayloadEvent {
    public static class Context {
    }
}
