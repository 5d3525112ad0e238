/*
 * Routes drawing, width measurement, wrapped drawing and wrapped height in C_23014920 to the mod's
 * TextRenderer whenever the font texture is the default or was never set; otherwise the original
 * methods run. The texture path is captured at the end of the constructor, so any call made before
 * then takes the mod's path. Wrapped drawing and wrapped height share the same paragraph and line
 * rules, so the measured height tracks the height actually drawn.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import fr.elsaza.translatedlegacy.font.TextRenderer;
import fr.elsaza.translatedlegacy.util.TextUtils;

import java.util.Objects;

import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_76792751;
import net.minecraft.unmapped.C_82920792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_23014920.class)
@SuppressWarnings("all")
public abstract class TextRendererMixin {

    @Unique
    private String texturePath;

    /**
     * Called as a method reference by the wrapping loops; the call goes through tl$getWidth, so
     * line breaks are chosen with the same width source as the drawing.
     */
    @Shadow
    public abstract int m_09235706(String str);

    @Inject(method = "<init>", at = @At("TAIL"))
    private void tl$init(C_76792751 settings, String texturePath, C_82920792 textureManager, CallbackInfo ci) {
        this.texturePath = texturePath;
    }

    // Check if we should overwrite font rendering methods. If the user uses a custom font texture,
    // then we disable the mod's font renderer to not overwrite the custom font textures from packs.
    private boolean overwrite() {
        return this.texturePath == null || Objects.equals(this.texturePath, "/font/default.png");
    }

    @WrapMethod(method = "m_83960853")
    public void tl$drawLayer(String text, int x, int y, int color, boolean shadow, Operation<Void> original) {
        if (overwrite()) {
            TextRenderer.draw(text, x, y, color, shadow);
        } else {
            original.call(text, x, y, color, shadow);
        }
    }

    @WrapMethod(method = "m_09235706")
    public int tl$getWidth(String text, Operation<Integer> original) {
        if (overwrite()) {
            return TextRenderer.getTextWidth(text);
        }
        return original.call(text);
    }

    @WrapMethod(method = "m_36373778(Ljava/lang/String;IIIIZ)V")
    public void tl$splitAndDraw(String text, int x, int y, int lineWidth, int color, boolean shadow, Operation<Void> original) {
        if (!overwrite()) {
            original.call(text, x, y, lineWidth, color, shadow);
            return;
        }
        // String.split drops trailing empty strings, so "a\n\n" gives one paragraph, while
        // "a\n\nb" keeps an empty paragraph in the middle.
        for (String paragraph : text.split("\n")) {
            int paragraphHeight = 0;
            for (String line : TextUtils.wrapParagraph(paragraph, lineWidth, this::m_09235706)) {
                // Blank wrapped lines are neither drawn nor counted.
                if (line.trim().isEmpty()) {
                    continue;
                }
                // TextRenderer.draw returns the height it used, and the next line starts that far
                // below.
                int h = TextRenderer.draw(line, x, y, color, shadow);
                y += h;
                paragraphHeight += h;
            }
            // A paragraph that drew less than 8 units, such as an empty one, still moves y down by
            // TextRenderer.getTextHeight of the whole paragraph, so blank lines leave a gap.
            if (paragraphHeight < 8) {
                y += TextRenderer.getTextHeight(paragraph);
            }
        }
    }

    @WrapMethod(method = "m_71113921")
    public int tl$splitAndGetHeight(String text, int lineWidth, Operation<Integer> original) {
        if (!overwrite()) {
            return original.call(text, lineWidth);
        }
        int height = 0;
        for (String paragraph : text.split("\n")) {
            int paragraphHeight = 0;
            for (String line : TextUtils.wrapParagraph(paragraph, lineWidth, this::m_09235706)) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // Uses getTextHeight for each line, where drawing uses the height returned by
                // draw.
                paragraphHeight += TextRenderer.getTextHeight(line);
            }
            // Same under-8 rule as in drawing, so an empty paragraph adds getTextHeight of the
            // paragraph to the total.
            if (paragraphHeight < 8) {
                paragraphHeight += TextRenderer.getTextHeight(paragraph);
            }
            height += paragraphHeight;
        }
        return height;
    }
}
