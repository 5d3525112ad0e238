/*
 * Stand-in for Minecraft's client: its options, texture manager, text renderer and screen, the
 * resource pack repository and reloads, crash reports and the connection to the integrated
 * server. start does what the game's start does for the mod: the repository's init event, the
 * start event and a first resource reload.
 */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

import net.minecraft.server.ServerPlayer;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_76792751;
import net.minecraft.unmapped.C_82920792;
import net.minecraft.unmapped.C_85740840;
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents;
import net.ornithemc.osl.lifecycle.api.client.MinecraftInstance;
import net.ornithemc.osl.localization.impl.Localization;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;
import net.ornithemc.osl.networking.api.server.ServerConnectionEvents;
import net.ornithemc.osl.resource.loader.api.client.ClientResourceLoaderEvents;
import net.ornithemc.osl.resource.loader.api.resource.manager.ResourceManager;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackRepository;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackSummary;

public class Minecraft {
    public final C_76792751 f_58088711 = new C_76792751();
    public final C_82920792 f_45465196 = new C_82920792();
    public final ResourcePackRepository repository = new ResourcePackRepository();
    public C_23014920 textRenderer = new C_23014920(f_58088711, "/font/default.png", f_45465196);
    public C_85740840 screen;
    private final List<BiConsumer<CrashReport, CrashReport>> crashListeners = new ArrayList<>();

    public void start() {
        MinecraftInstance.set(this);
        ClientResourceLoaderEvents.INIT_RESOURCE_PACK_REPOSITORY.invoke(listener -> listener.accept(repository));
        MinecraftClientEvents.START.invoke(listener -> listener.accept(this));
        reloadResources();
    }

    public void reloadResources() {
        ResourceManager.client().packs.clear();
        for (ResourcePackSummary summary : repository.load()) {
            ResourceManager.client().packs.add(summary.pack);
        }
        Localization.reload(ResourceManager.client());
        ClientResourceLoaderEvents.END_RESOURCE_RELOAD.invoke(Runnable::run);
    }

    /**
     * Opens a screen: sets its client and size and calls its init.
     */
    public void m_52715402(C_85740840 screen) {
        this.screen = screen;
        screen.init(this, 320, 240);
    }

    /**
     * Joins the integrated server, which makes this client's player there.
     */
    public ServerPlayer connect() {
        ServerPlayer player = new ServerPlayer();
        ClientPlayNetworking.server = player;
        ServerConnectionEvents.PLAY_READY.invoke(listener -> listener.accept(() -> player));
        return player;
    }

    public void addCrashListener(BiConsumer<CrashReport, CrashReport> listener) {
        crashListeners.add(listener);
    }

    public CrashReport writeCrashReport() {
        CrashReport report = new CrashReport();
        crashListeners.forEach(listener -> listener.accept(report, report));
        return report;
    }

    /**
     * A crash report, which here is its own only section.
     */
    public static class CrashReport {
        public final Map<String, String> details = new LinkedHashMap<>();

        public void addDetail(String name, Callable<String> detail) {
            try {
                details.put(name, detail.call());
            } catch (Exception e) {
                details.put(name, "~~ERROR~~ " + e);
            }
        }
    }
}
