/*
 * In m_41486279 of C_12979938, each read of C_62649600.f_88525248 is passed through L10n.get, so
 * each row shows the translated text instead of the raw key.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.ornithemc.osl.localization.api.L10n;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net/minecraft/unmapped/C_12979938")
public class StatsScreen_GeneralStatsListWidgetMixin {
    @ModifyExpressionValue(method = "m_41486279",
            at = @At(value = "FIELD", target = "Lnet/minecraft/unmapped/C_62649600;f_88525248:Ljava/lang/String;", opcode = Opcodes.GETFIELD))
    private String tl$translate(String original) {
        return L10n.get(original);
    }
}
