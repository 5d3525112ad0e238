/*
 * Stand-in for OSL's directory resource pack: files are read from the folder, and its namespaces
 * are the folders under assets/.
 */
package net.ornithemc.osl.resource.loader.impl.resource.pack;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.ornithemc.osl.resource.loader.api.resource.ResourceType;

public class DirectoryResourcePack {
    private final Path directory;

    public DirectoryResourcePack(Path directory) {
        this.directory = directory;
    }

    /**
     * Throws an IOException when the file is missing.
     */
    public InputStream getResource(String pathName) throws IOException {
        return Files.newInputStream(directory.resolve(pathName));
    }

    protected Map<ResourceType, Set<String>> findNamespaces() {
        try (Stream<Path> folders = Files.list(directory.resolve("assets"))) {
            return Collections.singletonMap(ResourceType.CLIENT_ASSETS,
                    folders.map(folder -> folder.getFileName().toString()).collect(Collectors.toSet()));
        } catch (IOException e) {
            return Collections.emptyMap();
        }
    }

    public Set<String> getNamespaces(ResourceType type) {
        return findNamespaces().getOrDefault(type, Collections.emptySet());
    }

    public String getName() {
        return directory.getFileName().toString();
    }
}
