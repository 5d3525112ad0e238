/*
 * Stand-in for OSL's summary of a pack that a source offers: the pack, its id and its position.
 */
package net.ornithemc.osl.resource.loader.api.resource.repository;

import net.ornithemc.osl.resource.loader.api.resource.pack.PackPosition;
import net.ornithemc.osl.resource.loader.impl.resource.pack.DirectoryResourcePack;

public class ResourcePackSummary {
    public final DirectoryResourcePack pack;
    public final String id;
    public final PackPosition position;

    private ResourcePackSummary(DirectoryResourcePack pack, String id, PackPosition position) {
        this.pack = pack;
        this.id = id;
        this.position = position;
    }

    public static ResourcePackSummary create(DirectoryResourcePack pack, String id, boolean required, boolean fixed,
                                             PackPosition position) {
        return new ResourcePackSummary(pack, id, position);
    }
}
