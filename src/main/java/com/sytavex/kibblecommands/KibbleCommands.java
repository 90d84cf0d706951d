/*
 * Creates the database from a JDBC URL first, then the cooldown tracker with a reference to this
 * object; getters expose both.
 */
package com.sytavex.kibblecommands;

public class KibbleCommands {

    private final Database database;
    private final Cooldowns cooldowns;

    public KibbleCommands(String url) {
        database = new Database(url);
        cooldowns = new Cooldowns(this);
    }

    public Database getDatabase() {
        return database;
    }

    public Cooldowns getCooldowns() {
        return cooldowns;
    }
}
