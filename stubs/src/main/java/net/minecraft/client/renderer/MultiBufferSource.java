// Stand-in for Minecraft: hands out a vertex buffer per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Records the vertices instead of drawing them. A render type's texture must exist. */
    class BufferSource implements MultiBufferSource {
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            var texture = renderType.texture();
            // The game draws a missing texture with its placeholder instead of throwing.
            if (texture != null && getClass().getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
                throw new IllegalStateException("missing texture " + texture);
            }
            return new Vertex(vertices, renderType, null);
        }
    }

    /** One recorded vertex, placed by the pose. Adding another starts the next. */
    final class Vertex implements VertexConsumer {
        private final List<Vertex> sink;
        public final RenderType renderType;
        public final Vector3f position;
        public int light;
        public Vector3f normal;

        Vertex(List<Vertex> sink, RenderType renderType, Vector3f position) {
            this.sink = sink;
            this.renderType = renderType;
            this.position = position;
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            sink.add(new Vertex(sink, renderType, new Vector3f(x, y, z)));
            return sink.getLast();
        }

        /**
         * Colour, UV and overlay are dropped here and only position, light and normal are kept,
         * where a real buffer stores each of them.
         */
        @Override
        public VertexConsumer setColor(int argb) { return this; }

        @Override
        public VertexConsumer setUv(float u, float v) { return this; }

        @Override
        public VertexConsumer setOverlay(int overlay) { return this; }

        @Override
        public VertexConsumer setLight(int light) {
            this.light = light;
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            normal = new Vector3f(x, y, z);
            return this;
        }
    }
}
