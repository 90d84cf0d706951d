/*
 * Keeps each player's last-use time per command in memory, filled from the database by loadPlayer
 * and written through on every update, so getRemaining reads no database; entries stay until
 * unloadPlayer or reset drops them.
 */
package com.sytavex.kibblecommands;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Cooldowns {

    private final KibbleCommands plugin;
    private final Map<UUID, Map<String, Long>> cache = new ConcurrentHashMap<>();

    public Cooldowns(KibbleCommands plugin) {
        this.plugin = plugin;
    }

    public long getRemaining(String commandName, UUID uuid, int cooldownSeconds) {
        Map<String, Long> playerCooldowns = cache.get(uuid);
        if (playerCooldowns == null) return 0;
        Long lastUsed = playerCooldowns.get(commandName);
        if (lastUsed == null) return 0;
        long elapsed = System.currentTimeMillis() - lastUsed;
        // Elapsed time is truncated to whole seconds, so a 10-second cooldown after 2500 ms
        // returns 8; the result never goes below zero.
        return Math.max(0, cooldownSeconds - (elapsed / 1000));
    }

    public void update(String commandName, UUID uuid) {
        long now = System.currentTimeMillis();
        // The inner map is created on a player's first recorded use.
        cache.computeIfAbsent(uuid, u -> new ConcurrentHashMap<>()).put(commandName, now);
        plugin.getDatabase().saveCooldownAsync(uuid, commandName, now);
    }

    public void loadPlayer(UUID uuid) {
        Map<String, Long> data = plugin.getDatabase().loadPlayerCooldowns(uuid);
        // An empty result stores nothing, and getRemaining then returns 0 for that player.
        if (!data.isEmpty()) {
            cache.put(uuid, new ConcurrentHashMap<>(data));
        }
    }

    public void unloadPlayer(UUID uuid) {
        cache.remove(uuid);
    }

    public void reset() {
        cache.clear();
    }
}
