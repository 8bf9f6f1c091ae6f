/*
 * Server-to-client packet with no payload: its constructors, encode and handle are all empty, so
 * sending it carries no data.
 */
package dev.jalvino.conjurersdream.networking;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class S2CParticleLineSender {

    public S2CParticleLineSender() {}

    public S2CParticleLineSender(FriendlyByteBuf buffer) {}

    public void encode(FriendlyByteBuf buffer) {}

    public void handle(CustomPayloadEvent.Context context) {}

}
