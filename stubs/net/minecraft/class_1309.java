// Stand-in for Minecraft 1.20.1's LivingEntity: health, status effects and equipment.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private float health;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = type.maxHealth;
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    /** The type's base plus the ADDITION modifiers of the active effects. */
    public float method_6063() {
        float max = method_5864().maxHealth;
        for (class_1293 effect : effects.values()) {
            class_1322 modifier = effect.method_5579().modifiers.get(class_5134.field_23716);
            if (modifier != null && modifier.operation() == class_1322.class_1323.field_6328) max += modifier.amount() * (effect.method_5578() + 1);
        }
        return max;
    }

    public boolean method_5805() { return super.method_5805() && health > 0; }
    public boolean method_5863() { return !method_31481(); }

    public boolean method_5643(class_1282 source, float amount) {
        if (invulnerable || !method_5805()) return false;
        // Unlike Minecraft, the whole amount comes off health, with no armour, resistance or
        // hurt-cooldown reduction.
        health = Math.max(0, health - amount);
        if (health == 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount) && !method_6095(source)) method_6078(source);
        return true;
    }

    private boolean method_6095(class_1282 source) {
        if (source.method_49708(class_8111.field_42347) || source.method_49708(class_8111.field_44869)) return false;
        for (class_1799 stack : new class_1799[] {method_6047(), method_6079()}) {
            if (!stack.method_31574(class_1802.field_8288)) continue;
            // A totem here only takes one from the stack and sets health to 1; Minecraft also
            // clears effects and grants regeneration, absorption and fire resistance.
            stack.method_7934(1);
            health = 1;
            return true;
        }
        return false;
    }

    public void method_6078(class_1282 source) { method_31472(); }

    public void method_6005(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        if (length == 0) return;
        // Vertical speed is always set to 0.4 and knockback resistance is ignored, unlike
        // Minecraft.
        method_18799(new class_243(velocity.field_1352 / 2 - x / length * strength, 0.4, velocity.field_1350 / 2 - z / length * strength));
    }

    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public Collection<class_1293> method_6026() { return effects.values(); }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public void method_6050() { effects.values().removeIf(effect -> --effect.duration <= 0); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    public boolean method_5786(class_2487 nbt) {
        super.method_5786(nbt);
        nbt.method_10548("Health", health);
        return true;
    }
}
