/*
 * Stand-in for OSL's resource pack repository: sources in order, each offering its packs on every
 * load; the loaded packs come bottom first.
 */
package net.ornithemc.osl.resource.loader.api.resource.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.ornithemc.osl.resource.loader.api.resource.pack.PackPosition;

public class ResourcePackRepository {
    public interface Source {
        void loadResourcePacks(Consumer<ResourcePackSummary> consumer);
    }

    public final List<Source> sources = new ArrayList<>();

    public void addSource(Source source, PackSourcePosition position) {
        sources.add(position == PackSourcePosition.FIRST ? 0 : sources.size(), source);
    }

    public List<ResourcePackSummary> load() {
        List<ResourcePackSummary> packs = new ArrayList<>();
        List<ResourcePackSummary> top = new ArrayList<>();
        for (Source source : sources) {
            source.loadResourcePacks(pack -> (pack.position == PackPosition.BOTTOM ? packs : top).add(pack));
        }
        packs.addAll(top);
        return packs;
    }
}
