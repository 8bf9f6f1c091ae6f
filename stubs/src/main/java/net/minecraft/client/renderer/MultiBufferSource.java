// Stand-in for Minecraft: hands out a vertex buffer per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /**
     * The stand-in's buffers record every vertex with its render type instead of drawing it. Asking
     * for a render type whose texture is not among the resources fails, as a missing texture shows.
     */
    class BufferSource implements MultiBufferSource {
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            var texture = renderType.texture();
            if (texture != null && getClass().getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
                throw new IllegalStateException("missing texture " + texture);
            }
            return new Vertex(this, renderType, null);
        }

        public List<Vertex> vertices(RenderType renderType) {
            return vertices.stream().filter(v -> v.renderType.equals(renderType)).toList();
        }
    }

    /** One recorded vertex: where it landed after the pose, its light and normal. Adding another starts the next. */
    final class Vertex implements VertexConsumer {
        private final BufferSource source;
        public final RenderType renderType;
        public final Vector3f position;
        public int light;
        public Vector3f normal;

        Vertex(BufferSource source, RenderType renderType, Vector3f position) {
            this.source = source;
            this.renderType = renderType;
            this.position = position;
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            Vertex next = new Vertex(source, renderType, new Vector3f(x, y, z));
            source.vertices.add(next);
            return next;
        }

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
