// Stand-in.
package net.neoforged.neoforge.common;

import com.branotec.platform.neoforge.NeoforgeEntrypoint;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    /**
     * NeoForge has no main. This one builds the entrypoint, then posts server start and, for each
     * name, a tick, a chunk load and a login. It ends with an unload, a logout, a level unload and
     * a stop.
     */
    public static void main(String[] names) {
        new NeoforgeEntrypoint(BusBuilder.builder().build(), new ModContainer());
        var started = new ServerStartedEvent();
        var tick = new ServerTickEvent.Post();
        var stopped = new ServerStoppedEvent();
        started.server = tick.server = stopped.server = new MinecraftServer();
        var chunkUnload = new ChunkEvent.Unload();
        var levelUnload = new LevelEvent.Unload();
        chunkUnload.level = levelUnload.level = new ServerLevel();
        var loggedOut = new PlayerEvent.PlayerLoggedOutEvent();
        EVENT_BUS.post(started);
        for (var name : names) {
            EVENT_BUS.post(tick);
            var load = new ChunkEvent.Load();
            load.level = chunkUnload.level;
            load.chunk = chunkUnload.chunk = new LevelChunk();
            EVENT_BUS.post(load);
            var loggedIn = new PlayerEvent.PlayerLoggedInEvent();
            loggedIn.entity = loggedOut.entity = new ServerPlayer(started.server, name);
            EVENT_BUS.post(loggedIn);
        }
        EVENT_BUS.post(chunkUnload);
        EVENT_BUS.post(loggedOut);
        EVENT_BUS.post(levelUnload);
        EVENT_BUS.post(stopped);
    }
}
