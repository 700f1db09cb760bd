/*
 * Runs the stub NeoForge main for two names while capturing standard output, then checks the last
 * lines the players were sent.
 */
package com.branotec.runtime;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.neoforged.neoforge.common.NeoForge;
import org.junit.Test;

public class AeroServerRuntimeTest {

    @Test
    public void joinFlowAndLeaveReachThePlayers() {
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        NeoForge.main(new String[] {"Alex", "Sam"});
        // Standard output is restored before the assert, so a failure does not leave it
        // redirected.
        System.setOut(out);
        // Two names give two ticks and two chunk loads before Sam joins, hence tick 2 and 2
        // chunks; the last line is Alex, alone after Sam leaves.
        assertTrue(printed.toString().endsWith("Sam: 2 players, streaming true\n"
                + "Sam: Flow at tick 2 over 2 chunks\nAlex: 1 players, streaming true\n"));
    }
}
