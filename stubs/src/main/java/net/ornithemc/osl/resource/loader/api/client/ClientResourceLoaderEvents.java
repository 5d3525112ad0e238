/*
 * Stand-in for OSL's client resource loading events.
 */
package net.ornithemc.osl.resource.loader.api.client;

import java.util.function.Consumer;

import net.ornithemc.osl.core.api.events.Event;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackRepository;

public class ClientResourceLoaderEvents {
    public static final Event<Consumer<ResourcePackRepository>> INIT_RESOURCE_PACK_REPOSITORY = new Event<>();
    public static final Event<Runnable> END_RESOURCE_RELOAD = new Event<>();
}
