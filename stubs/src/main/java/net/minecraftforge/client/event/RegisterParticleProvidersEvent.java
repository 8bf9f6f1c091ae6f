// Stand-in for Forge: posted on the client when particle providers.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
}
