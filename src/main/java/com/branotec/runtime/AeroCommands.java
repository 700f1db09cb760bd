/*
 * Offers a command registration entry point that takes the dispatcher as a plain Object.
 */
package com.branotec.runtime;

public class AeroCommands {

    public static void register(Object dispatcher) {
    }
}
