/*
 * Supplies the font renderer with game services: it reads an option flag, parses text into
 * TextInfo runs, draws glyph quads and decoration lines through the shared C_96603444 instance
 * f_99414865, and opens resources through the client ResourceManager. Glyph drawing works in
 * batches: beginGlyphBatch opens one, drawBatchedQuad adds four textured vertices per glyph, and
 * endGlyphBatch finishes it with m_70070273. The single-glyph draw method wraps one quad in its
 * own batch, so callers drawing many glyphs should call begin, quad and end themselves. The
 * decoration lines use untextured vertices, so texturing is switched off around them.
 */
package fr.elsaza.translatedlegacy.ornithe.client;

import fr.elsaza.translatedlegacy.font.TextInfo;
import fr.elsaza.translatedlegacy.font.api.GameProvider;
import fr.elsaza.translatedlegacy.ornithe.common.TextComponentParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.minecraft.unmapped.C_96603444;
import net.ornithemc.osl.lifecycle.api.client.MinecraftInstance;
import net.ornithemc.osl.resource.loader.api.resource.manager.ResourceManager;

import org.lwjgl.opengl.GL11;

public class OrnitheGameProvider implements GameProvider {

    @Override
    public boolean anaglyph3d() {
        return MinecraftInstance.get().f_58088711.f_20573908;
    }

    @Override
    public List<TextInfo> parseText(String text) {
        return TextComponentParser.parse(text);
    }

    @Override
    public void draw(final int x, final int y, final int width, final int height, final float u0, final float v0, final float u1, final float v1, final float blitOffset, final boolean italic) {
        // Opens and closes a whole batch for a single quad, which costs one m_70070273 call per
        // glyph.
        this.beginGlyphBatch();
        this.drawBatchedQuad(x, y, width, height, u0, v0, u1, v1, blitOffset, italic);
        this.endGlyphBatch();
    }

    @Override
    public void beginGlyphBatch() {
        this.startQuadsSafely(C_96603444.f_99414865);
    }

    @Override
    public void drawBatchedQuad(float x, float y, final float width, final float height, final float u0, final float v0, final float u1, final float v1, final float blitOffset, final boolean italic) {
        // The italic slant moves the bottom edge 1 unit left and the top edge 1 unit right; for x
        // = 10 and width = 8 the bottom spans 9 to 17 and the top spans 11 to 19.
        final float italicOffset = italic ? 1.0f : 0.0f;
        final C_96603444 tessellator = C_96603444.f_99414865;

        // Vertices go bottom-left, bottom-right, top-right, top-left, so v1 maps to the bottom row
        // of the glyph texture and v0 to the top row.
        tessellator.m_75942980(x - italicOffset, y + height, blitOffset, u0, v1);
        tessellator.m_75942980(x + width - italicOffset, y + height, blitOffset, u1, v1);
        tessellator.m_75942980(x + width + italicOffset, y, blitOffset, u1, v0);
        tessellator.m_75942980(x + italicOffset, y, blitOffset, u0, v0);
    }

    @Override
    public void endGlyphBatch() {
        C_96603444.f_99414865.m_70070273();
    }

    @Override
    public void doDecorations(int posX, int posY, final float charWidth, final float charHeight, final boolean strikethroughStyle, final boolean underlineStyle) {
        // line thickness, also how far the underline starts left of the text
        final int quadOffset = 1;
        // Only one shared instance is used, fetched in whichever branch runs first, so underline
        // reuses it when strikethrough already set it.
        C_96603444 tessellator = null;
        if (strikethroughStyle) {
            tessellator = C_96603444.f_99414865;
            // Texture needs to be unbound to draw line
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            this.startQuadsSafely(tessellator);
            // The strikethrough band sits just above the vertical middle; with posY = 0 and
            // charHeight = 8 it spans y = 3 to 4.
            tessellator.m_51994127(posX, posY + charHeight / 2.0f, 0.0);
            tessellator.m_51994127(posX + charWidth, posY + charHeight / 2.0f, 0.0);
            tessellator.m_51994127(posX + charWidth, posY + charHeight / 2.0f - quadOffset, 0.0);
            tessellator.m_51994127(posX, posY + charHeight / 2.0f - quadOffset, 0.0);
            tessellator.m_70070273();
            // When an underline follows, texturing stays off and the underline block turns it back
            // on afterwards, so it is re-enabled exactly once in either case.
            if (!underlineStyle) {
                GL11.glEnable(GL11.GL_TEXTURE_2D);
            }
        }
        if (underlineStyle) {
            if (!strikethroughStyle) {
                tessellator = C_96603444.f_99414865;
                GL11.glDisable(GL11.GL_TEXTURE_2D);
            }
            this.startQuadsSafely(tessellator);
            // The underline runs along the bottom edge and starts one unit left of posX; with posX
            // = 0, posY = 0 and charHeight = 8 it covers x = -1 to 8 and y = 7 to 8.
            tessellator.m_51994127(posX - quadOffset, posY + charHeight, 0.0);
            tessellator.m_51994127(posX + charWidth, posY + charHeight, 0.0);
            tessellator.m_51994127(posX + charWidth, posY + charHeight - quadOffset, 0.0);
            tessellator.m_51994127(posX - quadOffset, posY + charHeight - quadOffset, 0.0);
            tessellator.m_70070273();
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
    }

    @Override
    public InputStream getResource(String path) throws IOException {
        return ResourceManager.client().getResource(path);
    }

    /**
     * If m_35940071 throws, the open batch is finished with m_70070273 and starting is tried once
     * more; a second exception reaches the caller.
     */
    private void startQuadsSafely(final C_96603444 tessellator) {
        try {
            tessellator.m_35940071();
        } catch (final Exception e) {
            tessellator.m_70070273();
            tessellator.m_35940071();
        }
    }
}
