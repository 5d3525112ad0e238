/*
 * In both m_25745051 and m_24905263 of C_15723796, each read of C_90931970.f_88525248 is passed
 * through L10n.get, so the raw key kept by the stat is shown translated in the active language.
 */
package fr.elsaza.translatedlegacy.ornithe.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.unmapped.C_15723796;
import net.ornithemc.osl.localization.api.L10n;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_15723796.class)
public class ToastGuiMixin {
    @ModifyExpressionValue(method = {"m_25745051", "m_24905263"},
            at = @At(value = "FIELD", target = "Lnet/minecraft/unmapped/C_90931970;f_88525248:Ljava/lang/String;", opcode = Opcodes.GETFIELD))
    private String tl$translate(String original) {
        return L10n.get(original);
    }
}
