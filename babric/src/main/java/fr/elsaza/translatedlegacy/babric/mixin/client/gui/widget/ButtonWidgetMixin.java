/*
 * Replaces a button's message drawing with a horizontally scrolling window whenever the measured
 * text is wider than field_1368 minus 2. Construction, and any later change in the measured text
 * width, calls tl$resetProperties. It sets the window to [0, field_1368 - 2], arms a 5000 ms pause
 * and starts a stopwatch. After that, each draw call moves the window one pixel every 100 ms,
 * pausing 5000 ms at each end before reversing direction.
 */
package fr.elsaza.translatedlegacy.babric.mixin.client.gui.widget;

import fr.elsaza.translatedlegacy.font.TextRenderer;
import fr.elsaza.translatedlegacy.util.TextUtils;

import net.minecraft.class_33;
import net.minecraft.class_34;
import net.minecraft.class_584;

import org.apache.commons.lang3.time.StopWatch;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_33.class)
public class ButtonWidgetMixin extends class_584 {

    @Shadow protected int field_1368;
    @Shadow public int field_1370;
    @Shadow public String field_1372;

    /**
     * Cached width of field_1372; a mismatch on draw is the only trigger for recomputing the
     * scroll state.
     */
    @Unique private int tl$messageWidth;

    @Unique private boolean tl$requireScrolling;
    @Unique private int tl$startingX;
    @Unique private int tl$endingX;
    @Unique private int tl$waiting;
    /**
     * Created only when scrolling is required, so it is non-null exactly when tl$requireScrolling
     * is true.
     */
    @Unique private StopWatch tl$stopWatch;
    @Unique private boolean tl$forward;

    @Inject(method = "<init>(IIIIILjava/lang/String;)V", at = @At("TAIL"))
    private void tl$computeMessageWidth(int id, int x, int y, int width, int height, String message, CallbackInfo ci) {
        tl$resetProperties();
    }

    private void tl$resetProperties() {
        // init message width
        tl$messageWidth = TextRenderer.getTextWidth(field_1372);

        // require scrolling
        tl$requireScrolling = tl$messageWidth > field_1368 - 2;

        // init starting X
        tl$startingX = 0;

        // init ending X
        tl$endingX = field_1368 - 2;

        // init waiting time
        tl$waiting = TextUtils.SCROLL_PAUSE;

        // init forward
        tl$forward = false;

        // init stopwatch
        if (tl$requireScrolling) {
            // A StopWatch cannot be started twice, so each reset replaces it with a fresh one
            // rather than restarting the old one.
            tl$stopWatch = new StopWatch();
            tl$stopWatch.start();
        }
    }

    /**
     * Draws the message with our text renderer, scrolling it horizontally when it is too long for the button.
     * Otherwise the default rendering is used.
     */
    @Override
    public void method_1934(class_34 textRenderer, String text, int centerX, int y, int color) {
        // Is already computed for the full message on instance init; recompute if the message changed.
        if (TextRenderer.getTextWidth(field_1372) != tl$messageWidth) tl$resetProperties();

        if (tl$requireScrolling) {
            // The commons StopWatch must be reset before start can be called again, which is why
            // reset and start bracket this block.
            if (tl$stopWatch.getTime() >= tl$waiting) {

                // Reset the stopwatch
                tl$stopWatch.reset();

                // We're on waiting time
                if (tl$waiting == TextUtils.SCROLL_PAUSE) {
                    // Once the pause ends, the step interval drops to 100 ms and direction flips,
                    // so the first pause leads into forward scrolling.
                    tl$waiting = TextUtils.SCROLL_SPEED;
                    tl$forward = !tl$forward;
                }

                // we have to compute the right value.
                if (tl$waiting == TextUtils.SCROLL_SPEED) {

                    // Forward
                    if (tl$forward) {
                        tl$startingX++;
                        tl$endingX++;

                        // For example, with field_1368 = 50 and a 100-pixel message, the window
                        // moves from [0,48] to [52,100] in 52 steps before pausing.
                        if (tl$endingX >= tl$messageWidth) {
                            tl$waiting = TextUtils.SCROLL_PAUSE;
                        }
                    } else {

                        tl$startingX--;
                        tl$endingX--;

                        if (tl$startingX <= 0) {
                            tl$waiting = TextUtils.SCROLL_PAUSE;
                        }
                    }

                }

                // Restart
                tl$stopWatch.start();
            }


            // The text is left-aligned one pixel inside field_1370, and centerX is ignored here.
            int startingX = field_1370 + 1;

            // To have better readability, draw background message too.
            TextRenderer.draw(text, startingX + 1, y + 1, color, true, tl$startingX, tl$endingX);

            // The window bounds are passed to both draws so that the shadow and the text scroll in
            // step.
            TextRenderer.draw(text, startingX, y, color, false, tl$startingX, tl$endingX);
        }
        else {
            // Text that fits uses the superclass's normal drawing.
            super.method_1934(textRenderer, text, centerX, y, color);
        }
    }
}
