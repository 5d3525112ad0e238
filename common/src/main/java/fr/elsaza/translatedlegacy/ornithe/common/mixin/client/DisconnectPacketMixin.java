/*
 * On the client, once a disconnect packet has been read, swaps its reason string for a translated
 * one. The swap happens when NetworkingHelper.packetTranslations has an entry under the value of
 * m_71867606(). The injector with a DataInputStream parameter serves versions up to 1.5.2, and the
 * one with a DataInput parameter serves 13w17a onward. The mixin itself is applied only below
 * 13w41a.
 */
package fr.elsaza.translatedlegacy.ornithe.common.mixin.client;

import fr.elsaza.translatedlegacy.ornithe.common.NetworkingHelper;

import java.io.DataInput;
import java.io.DataInputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_03562565;
import net.minecraft.unmapped.C_67358769;
import net.ornithemc.conditionalmixin.annotations.Conditional;
import net.ornithemc.conditionalmixin.annotations.Version;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Conditional(minecraftVersion = @Version("<13w41a"))
@Environment(EnvType.CLIENT)
@Mixin(C_67358769.class)
public abstract class DisconnectPacketMixin extends C_03562565 {
    @Shadow public String f_10735198;

    @Conditional(minecraftVersion = @Version("<=1.5.2"))
    @Inject(method = "m_13296744", at = @At("TAIL"))
    private void tl$translateReason(DataInputStream input, CallbackInfo ci) {
        if (NetworkingHelper.packetTranslations.containsKey(this.m_71867606())) {
            // The entry is removed as it is read, so it is used once; the first TextComponent is
            // built into a formatted string that overwrites the field.
            this.f_10735198 = NetworkingHelper.packetTranslations.remove(this.m_71867606())[0].buildFormattedString();
        }
    }

    @Conditional(minecraftVersion = @Version(">=13w17a"))
    @Inject(method = "m_13296744(Ljava/io/DataInput;)V", at = @At("TAIL"))
    private void tl$translateReason$newer(DataInput input, CallbackInfo ci) {
        if (NetworkingHelper.packetTranslations.containsKey(this.m_71867606())) {
            this.f_10735198 = NetworkingHelper.packetTranslations.remove(this.m_71867606())[0].buildFormattedString();
        }
    }
}
