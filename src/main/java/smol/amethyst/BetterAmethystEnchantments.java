/*
 * Registers two enchantments under the mod's namespace when the class loads, since each static
 * field calls register. One covers every class_1304 slot; the other covers a single slot and hands
 * each hit's target and level to EchoStrikeHandler, which strikes the target again later.
 */
package smol.amethyst;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import smol.amethyst.enchantments.EchoStrikeHandler;

public class BetterAmethystEnchantments {
    public static final class_1887 CURSE_OF_BINDING_SOULS = register("curse_of_binding_souls",
            new class_1887(class_1887.class_1888.field_9091, class_1886.field_9082, class_1304.values()) {
                @Override
                public boolean method_8195() {
                    return true;
                }
            });

    public static final class_1887 ECHO_STRIKE = register("echo_strike",
            new class_1887(class_1887.class_1888.field_9088, class_1886.field_9074, new class_1304[]{class_1304.field_6173}) {
                @Override
                public int method_8183() {
                    return 3;
                }

                @Override
                public void method_8189(class_1309 user, class_1297 target, int level) {
                    // A second hit before the echo lands replaces the pending one, because
                    // schedule keeps one entry per target.
                    EchoStrikeHandler.schedule(target, level);
                }
            });

    private static class_1887 register(String path, class_1887 enchantment) {
        return class_2378.method_10230(class_7923.field_41176, new class_2960(BetterAmethyst.NAMESPACE, path), enchantment);
    }

    public static int getLevel(class_1887 enchantment, class_1799 stack) {
        return class_1890.method_8225(enchantment, stack);
    }

    public static void initialize() {
        // Trigger class load so static fields register.
    }
}
