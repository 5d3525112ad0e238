/*
 * Checks that stat and achievement objects keep translation keys and that the screens and toast
 * turn those keys into text only when asked. The test first pins en_US, then queries the same
 * stat, achievement and toast objects again after switching to fr_FR. Each display method returns
 * `f_88525248` as written, and that field holds a key. So a name that changes with the language
 * must come from a lookup made at call time. The first assertion depends on the running game
 * version.
 */
package fr.elsaza.translatedlegacy.ornithe;

import static org.junit.jupiter.api.Assertions.assertEquals;


import java.util.Arrays;

import net.minecraft.unmapped.C_12979938;
import net.minecraft.unmapped.C_15723796;
import net.minecraft.unmapped.C_15891356;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_90931970;
import net.minecraft.unmapped.C_95106612;
import net.minecraft.unmapped.C_95236836;
import net.ornithemc.osl.core.impl.util.MinecraftVersion;
import net.ornithemc.osl.localization.impl.Localization;

import org.junit.jupiter.api.Test;

/** Stats and achievements keep their keys and are shown in the language of the moment. */
class StatsTest {
    @Test
    void keepsKeysAndTranslatesWhenShown() throws Exception {
        // The mcmeta declares fr_FR so the language manager offers it. The French file covers only
        // the two keys the French assertions read.
        Host.start(Host.pack(
                "pack.mcmeta", "{\"language\": {\"fr_FR\": {\"name\": \"Français\", \"region\": \"France\"}}}",
                "assets/minecraft/lang/en_US.lang", "stat.startGame=Times played\nstat.mineBlock=%s Mined\n"
                        + "achievement.openInventory=Taking Inventory\nachievement.openInventory.desc=Press E",
                "assets/minecraft/lang/fr_FR.lang", "stat.startGame=Parties\nachievement.openInventory=Inventaire"));
        // Localization is static and other tests leave other languages set, so English is chosen
        // here explicitly.
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("en_US"));

        // The b1.4 list keeps its keys only in b1.4 versions.
        boolean beta14 = MinecraftVersion.resolve().compareTo("b1.5") < 0;
        // Versions before b1.5 expect the constant to hold the key; later ones expect the English
        // text.
        assertEquals(beta14 ? "achievement.openInventory" : "Taking Inventory", C_95236836.OPEN_INVENTORY);
        // Each factory is given "Stone", yet each key must come back bare, so the `%s` in
        // stat.mineBlock is not filled in at creation.
        assertEquals(Arrays.asList("stat.startGame", "stat.mineBlock", "stat.craftItem", "stat.useItem",
                        "stat.breakItem"),
                Arrays.asList(C_95106612.START_GAME.f_88525248, C_95106612.m_49738346("Stone").f_88525248,
                        C_95106612.m_10921243("Stone").f_88525248, C_95106612.m_83660087("Stone").f_88525248,
                        C_95106612.m_32388534("Stone").f_88525248));
        // Given "openInventory", the constructor is expected to build the key
        // "achievement.openInventory".
        C_90931970 achievement = new C_90931970(1, "openInventory", 0, 0, new C_88708284(), null);
        assertEquals("achievement.openInventory", achievement.f_88525248);
        assertEquals("Press E", achievement.m_23753572());
        // No file has achievement.none.desc, so the lookup falls back to the key itself.
        assertEquals("achievement.none.desc", new C_90931970(2, "none", 0, 0, null, null).m_23753572());

        // A single toast serves both languages, so nothing it holds may pin the English name.
        C_15723796 toast = new C_15723796();
        assertEquals(Arrays.asList("Taking Inventory", "Times played", "Taking Inventory", "Taking Inventory"),
                Arrays.asList(new C_15891356().m_91083575(achievement),
                        new C_12979938().m_41486279(C_95106612.START_GAME),
                        toast.m_25745051(achievement), toast.m_24905263(achievement)));
        // The language switches without a reload, and the very same objects must now read in
        // French.
        Localization.setLanguage(Localization.getLanguageManager().getLanguage("fr_FR"));
        assertEquals(Arrays.asList("Inventaire", "Parties", "Inventaire", "Inventaire"),
                Arrays.asList(new C_15891356().m_91083575(achievement),
                        new C_12979938().m_41486279(C_95106612.START_GAME),
                        toast.m_25745051(achievement), toast.m_24905263(achievement)));
    }
}
