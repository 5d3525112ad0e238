package fr.elsaza.translatedlegacy.ornithe;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.ornithemc.osl.resource.loader.api.resource.pack.PackPosition;
import net.ornithemc.osl.resource.loader.api.resource.repository.PackSourcePosition;
import net.ornithemc.osl.resource.loader.api.resource.repository.ResourcePackSummary;
import net.ornithemc.osl.resource.loader.impl.resource.pack.DirectoryResourcePack;

/**
 * The host's part: a pack of its own, with a glyph page and the given files, and a client started
 * with the mod and that pack on top.
 */
public final class Host {
    /**
     * Files as path and content pairs, paths from the pack's root. The glyph page has 8-pixel cells,
     * and the glyph of c fills its first c % 4 + 1 columns, the space none.
     */
    public static Path pack(String... files) throws IOException {
        Path pack = Files.createTempDirectory("pack");
        Path assets = Files.createDirectories(pack.resolve("assets/minecraft/font"));
        BufferedImage page = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        for (int index = 0; index < 256; index++) {
            for (int column = 0; index != ' ' && column <= index % 4; column++) {
                page.setRGB(index % 16 * 8 + column, index / 16 * 8, 0xFFFFFFFF);
            }
        }
        ImageIO.write(page, "png", assets.resolve("glyph_00.png").toFile());
        for (int index = 0; index < files.length; index += 2) {
            Path file = pack.resolve(files[index]);
            Files.createDirectories(file.getParent());
            Files.write(file, files[index + 1].getBytes(StandardCharsets.UTF_8));
        }
        return pack;
    }

    public static Minecraft start(Path pack) {
        Minecraft client = new Minecraft();
        client.repository.addSource(packs -> packs.accept(ResourcePackSummary.create(new DirectoryResourcePack(pack),
                "test", false, false, PackPosition.TOP)), PackSourcePosition.LAST);
        client.start();
        return client;
    }
}
