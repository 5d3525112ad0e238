/*
 * Stand-in for OSL's resource manager over the client's current packs: a path such as
 * "lang/en_US.lang" or "/font/glyph_00.png" is read from assets/minecraft/<path> of the packs that
 * hold the minecraft namespace.
 */
package net.ornithemc.osl.resource.loader.api.resource.manager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.ornithemc.osl.resource.loader.api.resource.ResourceType;
import net.ornithemc.osl.resource.loader.impl.resource.pack.DirectoryResourcePack;

public class ResourceManager {
    private static final ResourceManager CLIENT = new ResourceManager();

    /** Bottom first. */
    public final List<DirectoryResourcePack> packs = new ArrayList<>();

    public static ResourceManager client() {
        return CLIENT;
    }

    /**
     * The file from the top pack that has it.
     */
    public InputStream getResource(String path) throws IOException {
        List<InputStream> stack = getResourceStack(path);
        for (int index = 0; index < stack.size() - 1; index++) {
            stack.get(index).close();
        }
        if (stack.isEmpty()) {
            throw new FileNotFoundException(path);
        }
        return stack.get(stack.size() - 1);
    }

    /**
     * The file from every pack that has it, bottom first.
     */
    public List<InputStream> getResourceStack(String path) throws IOException {
        List<InputStream> stack = new ArrayList<>();
        for (DirectoryResourcePack pack : packs) {
            if (pack.getNamespaces(ResourceType.CLIENT_ASSETS).contains("minecraft")) {
                try {
                    stack.add(pack.getResource("assets/minecraft/" + path.replaceFirst("^/", "")));
                } catch (IOException missing) {
                    // Not in this pack.
                }
            }
        }
        return stack;
    }
}
