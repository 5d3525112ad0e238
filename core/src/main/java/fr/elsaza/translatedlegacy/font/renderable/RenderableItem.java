/*
 * One item of a laid-out run: its size, its texture (null when it draws nothing) and how it is
 * drawn, alone, batched or clipped to a horizontal window.
 */
package fr.elsaza.translatedlegacy.font.renderable;

import fr.elsaza.translatedlegacy.font.NativeTexture;
import fr.elsaza.translatedlegacy.font.api.GameProvider;

public interface RenderableItem {
    void draw(GameProvider javaFrontend, int x, int y, int blitoffset, boolean italic);

    NativeTexture getTexture();

    void drawBatched(GameProvider javaFrontend, int x, int y, int blitoffset, boolean italic);

    void drawBatchedClipped(GameProvider javaFrontend, int x, int y, int blitoffset, boolean italic, int minX,
                            int maxX);

    int getWidth();

    int getHeight();

    String getVisualString();

    /**
     * Called before each draw; nothing to do unless an item needs it.
     */
    default void beforeRender() {
    }
}
