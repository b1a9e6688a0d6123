// Stand-in for Minecraft 1.20.1's PlayerEntity: inventory, hunger, item cooldowns and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hungerManager; }
    public class_1796 method_7357() { return itemCooldownManager; }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }

    private int slot(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.field_7545;
            case field_6171 -> 40;
            default -> 34 + slot.ordinal();
        };
    }

    public class_1799 method_6118(class_1304 slot) { return inventory.method_5438(slot(slot)); }
    public void method_5673(class_1304 slot, class_1799 stack) { inventory.method_5447(slot(slot), stack); }

    /** Drops what the inventory still holds where the player died. */
    public void method_6078(class_1282 source) {
        // Unlike Minecraft, the keepInventory rule is not checked and each stack lands at the
        // exact position without scatter.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack));
            inventory.method_5447(i, class_1799.field_8037);
        }
    }
}
