/*
 * Stand-in for OSL's access to the running client, which the stand-in client sets when made.
 */
package net.ornithemc.osl.lifecycle.api.client;

import net.minecraft.client.Minecraft;

public class MinecraftInstance {
    private static Minecraft instance;

    public static Minecraft get() {
        return instance;
    }

    public static void set(Minecraft client) {
        instance = client;
    }
}
