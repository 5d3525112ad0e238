/*
 * Stand-in for Ornithe's loader, as a java agent: it reads every fabric.mod.json on the class path,
 * registers the mod's mixin configs with Mixin, applies them to the application's classes as they
 * load, and calls the entrypoints, "init" then "client-init".
 */
package net.ornithemc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ornithemc.osl.entrypoints.api.ModInitializer;
import net.ornithemc.osl.entrypoints.api.client.ClientModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Agent {
    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);

        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.add(mod);
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }

        // Mixin reads the configs when it reaches the default phase.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/") || name.startsWith("com/llamalad7/")) {
                    return null;
                }
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'),
                            name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // The JVM drops a transformer's exceptions in silence.
                    e.printStackTrace();
                    throw e;
                }
            }
        });

        for (String entrypoint : new String[]{"init", "client-init"}) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(entrypoint)) {
                    continue;
                }
                for (JsonElement name : entrypoints.getAsJsonArray(entrypoint)) {
                    Object initializer = Class.forName(name.getAsString()).getConstructor().newInstance();
                    // The entrypoint key does not choose the interface here: under either key, a
                    // ModInitializer gets init() and anything else is cast to
                    // ClientModInitializer, whereas a Fabric-style loader calls the interface that
                    // belongs to the key.
                    if (initializer instanceof ModInitializer) {
                        ((ModInitializer) initializer).init();
                    } else {
                        ((ClientModInitializer) initializer).initClient();
                    }
                }
            }
        }
    }
}
