/*
 * On the client, after an open-inventory-menu packet is read, overwrites its title string with a
 * pending translation. This happens only when NetworkingHelper.packetTranslations contains the key
 * given by m_71867606(). The read method is hooked twice: with a DataInputStream up to 1.5.2, and
 * with a DataInput from 13w17a. The class is applied only below 13w41a.
 */
package fr.elsaza.translatedlegacy.ornithe.common.mixin.client;

import fr.elsaza.translatedlegacy.ornithe.common.NetworkingHelper;

import java.io.DataInput;
import java.io.DataInputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_03562565;
import net.minecraft.unmapped.C_37565076;
import net.ornithemc.conditionalmixin.annotations.Conditional;
import net.ornithemc.conditionalmixin.annotations.Version;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Conditional(minecraftVersion = @Version("<13w41a"))
@Environment(EnvType.CLIENT)
@Mixin(C_37565076.class)
public abstract class OpenInventoryMenuPacketMixin extends C_03562565 {
    @Shadow public String f_04464545;

    @Conditional(minecraftVersion = @Version("<=1.5.2"))
    @Inject(method = "m_13296744", at = @At("TAIL"))
    private void tl$translateContainerName(DataInputStream input, CallbackInfo ci) {
        if (NetworkingHelper.packetTranslations.containsKey(this.m_71867606())) {
            // Taking the entry out of the map makes it single-use; only the array's first
            // component is turned into the formatted title.
            this.f_04464545 = NetworkingHelper.packetTranslations.remove(this.m_71867606())[0].buildFormattedString();
        }
    }

    @Conditional(minecraftVersion = @Version(">=13w17a"))
    @Inject(method = "m_13296744(Ljava/io/DataInput;)V", at = @At("TAIL"))
    private void tl$translateContainerName$newer(DataInput input, CallbackInfo ci) {
        if (NetworkingHelper.packetTranslations.containsKey(this.m_71867606())) {
            this.f_04464545 = NetworkingHelper.packetTranslations.remove(this.m_71867606())[0].buildFormattedString();
        }
    }
}
