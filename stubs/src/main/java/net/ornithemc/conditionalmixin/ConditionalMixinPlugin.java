/*
 * Stand-in for Ornithe's conditional-mixin: the config plugin that applies a mixin class only when
 * its @Conditional holds for the running game version. Handlers are filtered by the stand-in
 * loader with holds.
 */
package net.ornithemc.conditionalmixin;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.ornithemc.osl.core.impl.util.MinecraftVersion;

import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.service.MixinService;

public class ConditionalMixinPlugin implements IMixinConfigPlugin {
    /**
     * Whether the @Conditional among these annotations, if any, holds.
     */
    @SuppressWarnings("unchecked")
    public static boolean holds(List<AnnotationNode> annotations) {
        for (AnnotationNode annotation : annotations == null ? Collections.<AnnotationNode>emptyList() : annotations) {
            if (!annotation.desc.equals("Lnet/ornithemc/conditionalmixin/annotations/Conditional;")) {
                continue;
            }
            for (AnnotationNode version : (List<AnnotationNode>) annotation.values.get(1)) {
                String condition = (String) version.values.get(1);
                String id = condition.replaceFirst("^[<>=]+", "");
                String operator = condition.substring(0, condition.length() - id.length());
                int order = MinecraftVersion.resolve().compareTo(id);
                boolean met = operator.equals("<") ? order < 0 : operator.equals("<=") ? order <= 0
                        : operator.equals(">") ? order > 0 : operator.equals(">=") ? order >= 0 : order == 0;
                if (!met) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        try {
            ClassNode mixin = MixinService.getService().getBytecodeProvider().getClassNode(mixinClassName);
            return holds(mixin.invisibleAnnotations);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
