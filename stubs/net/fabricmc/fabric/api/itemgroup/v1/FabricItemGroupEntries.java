// Stand-in for Fabric API's FabricItemGroupEntries: an item group's entries, filled by the ItemGroupEvents listeners.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_5321;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    public final List<class_1792> entries = new ArrayList<>();

    /**
     * Keeps just the item, where Fabric adds a stack to display and search lists.
     */
    public void method_45421(class_1935 item) { entries.add(item.method_8389()); }

    public static List<class_1792> of(class_5321<class_1761> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.entries;
    }
}
