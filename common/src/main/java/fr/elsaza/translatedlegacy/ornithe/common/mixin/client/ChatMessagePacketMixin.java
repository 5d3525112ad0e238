/*
 * On the client, after a chat packet finishes reading, replaces its message string with a pending
 * translation. This happens only when NetworkingHelper.packetTranslations holds an entry under the
 * key returned by m_71867606(). Two injectors target the read method: one takes a DataInputStream
 * for versions up to 1.5.2, and one takes a DataInput from 13w17a on. The whole class applies only
 * below 13w21a.
 */
package fr.elsaza.translatedlegacy.ornithe.common.mixin.client;

import fr.elsaza.translatedlegacy.ornithe.common.NetworkingHelper;

import java.io.DataInput;
import java.io.DataInputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_03562565;
import net.minecraft.unmapped.C_47185453;
import net.ornithemc.conditionalmixin.annotations.Conditional;
import net.ornithemc.conditionalmixin.annotations.Version;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Conditional(minecraftVersion = @Version("<13w21a"))
@Environment(EnvType.CLIENT)
@Mixin(C_47185453.class)
public abstract class ChatMessagePacketMixin extends C_03562565 {
    @Shadow public String f_07603144;

    @Conditional(minecraftVersion = @Version("<=1.5.2"))
    @Inject(method = "m_13296744", at = @At("TAIL"))
    private void tl$translateMessage(DataInputStream input, CallbackInfo ci) {
        if (NetworkingHelper.packetTranslations.containsKey(this.m_71867606())) {
            // remove consumes the entry, so a later packet with the same key keeps its own text
            // unless a new entry is added; only element 0 of the array is formatted and used.
            this.f_07603144 = NetworkingHelper.packetTranslations.remove(this.m_71867606())[0].buildFormattedString();
        }
    }

    @Conditional(minecraftVersion = @Version(">=13w17a"))
    @Inject(method = "m_13296744(Ljava/io/DataInput;)V", at = @At("TAIL"))
    private void tl$translateMessage$newer(DataInput input, CallbackInfo ci) {
        if (NetworkingHelper.packetTranslations.containsKey(this.m_71867606())) {
            this.f_07603144 = NetworkingHelper.packetTranslations.remove(this.m_71867606())[0].buildFormattedString();
        }
    }
}
