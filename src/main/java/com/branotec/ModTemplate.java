/*
 * Holds the mod id and logs a start-up message through a logger named by that id.
 */
package com.branotec;

import java.util.logging.Logger;

public class ModTemplate {

    public static final String MOD_ID = "branotec";

    public static void onInitialize() {
        Logger.getLogger(MOD_ID).info("Initializing " + MOD_ID);
    }
}
