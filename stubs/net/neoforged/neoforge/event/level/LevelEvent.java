// Stand-in.
package net.neoforged.neoforge.event.level;

import net.neoforged.bus.api.Event;

public class LevelEvent extends Event {
    /**
     * Untyped and settable, unlike NeoForge's LevelAccessor.
     */
    public Object level;
    public Object getLevel() { return level; }
    public static class Unload extends LevelEvent {}
}
