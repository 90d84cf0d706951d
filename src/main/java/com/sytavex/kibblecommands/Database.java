/*
 * Keeps per-player command cooldown times in a SQL table over one shared JDBC connection. Writes
 * run on their own thread, reads run on the caller's thread, and SQL errors are printed, not
 * thrown.
 */
package com.sytavex.kibblecommands;

import java.sql.*;
import java.util.*;

public class Database {

    private Connection connection;

    public Database(String url) {
        try {
            connection = DriverManager.getConnection(url);
            // The composite key leaves one row per player and command, so the INSERT OR REPLACE
            // below overwrites an earlier time.
            connection.createStatement().execute(
                    "CREATE TABLE IF NOT EXISTS cooldowns (uuid, command, time, PRIMARY KEY (uuid, command))");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveCooldownAsync(UUID uuid, String commandName, long time) {
        // Returns at once, so a load made straight after may not see this write yet.
        new Thread(() -> {
            try (PreparedStatement ps = connection.prepareStatement("INSERT OR REPLACE INTO cooldowns VALUES (?, ?, ?)")) {
                ps.setString(1, uuid.toString());
                ps.setString(2, commandName);
                ps.setLong(3, time);
                ps.executeUpdate();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * An unknown player or a failed query gives an empty map.
     */
    public Map<String, Long> loadPlayerCooldowns(UUID uuid) {
        Map<String, Long> cooldowns = new HashMap<>();
        try (PreparedStatement ps = connection.prepareStatement("SELECT command, time FROM cooldowns WHERE uuid = ?")) {
            ps.setString(1, uuid.toString());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) cooldowns.put(rs.getString(1), rs.getLong(2));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cooldowns;
    }
}
