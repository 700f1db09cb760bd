/*
 * Offers a block registration entry point that takes the mod event bus.
 */
package com.branotec.block;

import net.neoforged.bus.api.IEventBus;

public class ModBlocks {

    public static void register(IEventBus modEventBus) {
    }
}
