/*
 * Checks that a cooldown survives an unload and reload through an in-memory SQLite database.
 */
package com.sytavex.kibblecommands;

import static org.junit.Assert.assertEquals;

import java.util.UUID;
import org.junit.Test;

public class CooldownsTest {

    @Test
    public void cooldownIsSavedAndLoadedBack() throws Exception {
        Cooldowns cooldowns = new KibbleCommands("jdbc:sqlite::memory:").getCooldowns();
        UUID uuid = UUID.randomUUID();
        cooldowns.update("heal", uuid);
        cooldowns.unloadPlayer(uuid);
        assertEquals(0, cooldowns.getRemaining("heal", uuid, 10));
        // The pause lets the background save thread write the row before loadPlayer reads it back.
        Thread.sleep(500);
        cooldowns.loadPlayer(uuid);
        assertEquals(10, cooldowns.getRemaining("heal", uuid, 10));
        cooldowns.reset();
        assertEquals(0, cooldowns.getRemaining("heal", uuid, 10));
    }
}
