/*
 * Keeps server-wide state in one shared instance: which loaded chunks belong to which level, which
 * players have been sent state, whether streaming is on, and how many ticks have passed while it
 * was on. Lifecycle callbacks feed this state. Server start turns streaming on, each tick is
 * counted only after that, chunk and world unloads prune the map, and shutdown resets everything.
 * Player messages are built from the current state, so a snapshot reports the ticks and chunks
 * seen so far.
 */
package com.branotec.runtime;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;

public class AeroServerRuntime {

    private static final AeroServerRuntime INSTANCE = new AeroServerRuntime();

    /**
     * Keyed by chunk, so a chunk counts once however often it loads; the level value lets a world
     * unload drop all of its chunks.
     */
    private final Map<LevelChunk, ServerLevel> chunks = new HashMap<>();
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean streaming;
    private long ticks;

    public static AeroServerRuntime getInstance() {
        return INSTANCE;
    }

    public void enableStreamingOnServerStart(MinecraftServer server) {
        streaming = true;
    }

    public void onServerTick(MinecraftServer server) {
        if (streaming) {
            ticks++;
        }
    }

    public void onChunkLoad(ServerLevel level, LevelChunk chunk) {
        chunks.put(chunk, level);
    }

    public void onChunkUnload(ServerLevel level, LevelChunk chunk) {
        // The two-argument remove drops the entry only while the chunk is still mapped to this
        // same level.
        chunks.remove(chunk, level);
    }

    public void onWorldUnload(ServerLevel level) {
        // Removing through the values view drops every chunk whose level equals the unloaded one.
        chunks.values().removeIf(level::equals);
    }

    public void sendStateToPlayer(ServerPlayer player, MinecraftServer server) {
        // Adding before sending makes the count include this player; a repeated join leaves the
        // set, and so the count, unchanged.
        players.add(player);
        sendState(player);
    }

    public void broadcastState(MinecraftServer server) {
        // Reaches only players that joined through sendStateToPlayer and have not disconnected
        // since.
        players.forEach(this::sendState);
    }

    public void sendFlowSnapshotToPlayer(ServerPlayer player, MinecraftServer server) {
        player.sendSystemMessage(Component.literal("Flow at tick " + ticks + " over " + chunks.size() + " chunks"));
    }

    public void onPlayerDisconnected(ServerPlayer player) {
        players.remove(player);
    }

    public void shutdownAll(MinecraftServer server) {
        // Resetting every field lets a later start begin again from tick zero with no chunks and
        // no players.
        streaming = false;
        ticks = 0;
        chunks.clear();
        players.clear();
    }

    private void sendState(ServerPlayer player) {
        player.sendSystemMessage(Component.literal(players.size() + " players, streaming " + streaming));
    }
}
