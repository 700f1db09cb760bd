/*
 * Hooks the mod into NeoForge. The constructor first runs the shared initializer and registers
 * blocks on the mod bus. It then adds listeners on the global game bus that pass command
 * registration, server ticks, chunk and level unloads, player login and logout, and server start
 * and stop to one AeroServerRuntime singleton. Client levels and chunks that are not LevelChunk
 * instances are dropped before they are passed on, so the runtime only receives server-side
 * objects.
 */
package com.branotec.platform.neoforge;

import com.branotec.ModTemplate;
import com.branotec.block.ModBlocks;
import com.branotec.runtime.AeroCommands;
import com.branotec.runtime.AeroServerRuntime;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("branotec")
public class NeoforgeEntrypoint {

    /**
     * Field initializers run before the constructor body, so every listener below captures this
     * same runtime reference.
     */
    private final AeroServerRuntime runtime = AeroServerRuntime.getInstance();

    public NeoforgeEntrypoint(IEventBus modEventBus, ModContainer modContainer) {
        // mod init hook from ModTemplate
        ModTemplate.onInitialize();

        // Register blocks on the mod event bus
        ModBlocks.register(modEventBus);

        // The dispatcher comes from each event, so commands are registered again whenever the game
        // bus fires this event, not only once here.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) ->
                AeroCommands.register(event.getDispatcher())
        );

        // Post fires at the end of each server tick.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) ->
                runtime.onServerTick(event.getServer())
        );

        NeoForge.EVENT_BUS.addListener((ChunkEvent.Load event) -> {
            var level = event.getLevel();
            // Chunk events can also come from client levels. This check keeps only server levels.
            if (level instanceof ServerLevel serverLevel) {
                // A null result means the chunk is not a full LevelChunk, and the event is
                // ignored.
                var chunk = asLevelChunk(event.getChunk());
                if (chunk != null) {
                    runtime.onChunkLoad(serverLevel, chunk);
                }
            }
        });

        NeoForge.EVENT_BUS.addListener((ChunkEvent.Unload event) -> {
            var level = event.getLevel();
            if (level instanceof ServerLevel serverLevel) {
                var chunk = asLevelChunk(event.getChunk());
                if (chunk != null) {
                    runtime.onChunkUnload(serverLevel, chunk);
                }
            }
        });

        NeoForge.EVENT_BUS.addListener((LevelEvent.Unload event) -> {
            var level = event.getLevel();
            if (level instanceof ServerLevel serverLevel) {
                runtime.onWorldUnload(serverLevel);
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) -> {
            var player = event.getEntity();
            if (player instanceof ServerPlayer serverPlayer) {
                var server = serverPlayer.server;
                // Login order is: full state to the new player, a state broadcast to all players,
                // then the flow snapshot to the new player only.
                runtime.sendStateToPlayer(serverPlayer, server);
                runtime.broadcastState(server);
                runtime.sendFlowSnapshotToPlayer(serverPlayer, server);
            }
        });

        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedOutEvent event) -> {
            var player = event.getEntity();
            if (player instanceof ServerPlayer serverPlayer) {
                var server = serverPlayer.server;
                // The runtime is told about the disconnect before the state is broadcast to the
                // server.
                runtime.onPlayerDisconnected(serverPlayer);
                runtime.broadcastState(server);
            }
        });

        // Streaming is switched on only after the server has fully started.
        NeoForge.EVENT_BUS.addListener((ServerStartedEvent event) ->
                runtime.enableStreamingOnServerStart(event.getServer())
        );

        NeoForge.EVENT_BUS.addListener((ServerStoppedEvent event) ->
                runtime.shutdownAll(event.getServer())
        );
    }

    /**
     * Returns null for any other chunk type, and also for null input, because instanceof is false
     * for null.
     */
    private static LevelChunk asLevelChunk(Object chunk) {
        return chunk instanceof LevelChunk levelChunk ? levelChunk : null;
    }
}
