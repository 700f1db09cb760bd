// Stand-in.
package net.neoforged.neoforge.event.level;

public class ChunkEvent extends LevelEvent {
    /**
     * Untyped and settable, unlike NeoForge's ChunkAccess.
     */
    public Object chunk;
    public Object getChunk() { return chunk; }
    public static class Load extends ChunkEvent {}
    public static class Unload extends ChunkEvent {}
}
