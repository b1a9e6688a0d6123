/*
 * Implements a held item that links to one living mob, then either swaps places with it or views
 * the world through it. All state lives in the stack's tag. The keys linked_uuid, linked_id and
 * linked_name identify the mob. The keys spectating and spec_x/spec_y/spec_z mark an open viewing
 * session and the spot the player's body is held at. A use either raycasts to set a link, swaps on
 * a plain use, or toggles spectating on a sneaking use. The per-tick callback keeps a session
 * pinned and ends it through stopSpectating once the stack leaves the hand or the mob is gone.
 */
package smol.amethyst.items;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2734;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import smol.amethyst.util.AmethystFx;

/**
 * Two mirrors never share a link, because every link and session value is read from and written to
 * the individual stack's tag.
 */
public class AmethystMirror extends class_1792 {

    // Swap cooldown in ticks (60 = 3 seconds)
    private static final int SWAP_COOLDOWN = 60;
    // Max distance in blocks for swap/spectate
    private static final double MAX_LINK_DISTANCE = 50.0;
    // Max link range for linking (how far away to search for entity on right click)
    private static final double LINK_RANGE = 20.0;

    public AmethystMirror(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Called each tick for the stack while it sits in an entity's slot. It does nothing for
     * non-players or for stacks without a tag, since neither a link nor a session can exist
     * without one.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        class_2487 nbt = stack.method_7969();
        if (nbt == null) return;

        if (!(entity instanceof class_1657 player)) return;
        // The comparison is by reference, so only this exact stack instance in one of the two
        // hands counts as held, not an equal copy elsewhere in the inventory.
        boolean isHeld = player.method_6047() == stack || player.method_6079() == stack;

        // The client branch only draws the trail and returns. Every session check and correction
        // happens in the server branch below.
        if (world.method_8608()) {
            // Client: particle trail toward linked entity (every 3 ticks, only if held)
            if (isHeld && nbt.method_10545("linked_id") && (world.method_8510() % 3) == 0) {
                // The client resolves the mob through the integer linked_id, while the server uses
                // linked_uuid. When the id lookup does not give a class_1309, no trail is drawn.
                class_1297 linkedClientEntity = world.method_8469(nbt.method_10550("linked_id"));
                if (linkedClientEntity instanceof class_1309 target) {
                    AmethystFx.mirrorLink(world, target);
                }
            }
            return;
        }

        // Server: keep an active spectate session consistent
        if (nbt.method_10577("spectating") && entity instanceof class_3222 serverPlayer) {
            // If mirror was dropped/moved out of hand while spectating, force stop
            if (!isHeld) {
                // stopSpectating also moves the player back to the saved spec point and deletes
                // the session keys, so later ticks skip this branch.
                stopSpectating(serverPlayer, stack);
                return;
            }

            // This cast relies on the branch being reached only after the client check above
            // returned.
            class_3218 serverWorld = (class_3218) world;
            // parseUuid gives null for a missing or malformed string, which ends the session the
            // same way a dead mob does.
            UUID linkedUuid = parseUuid(nbt.method_10558("linked_uuid"));
            class_1297 linkedEntity = linkedUuid != null ? serverWorld.method_14190(linkedUuid) : null;

            // A missing mob and a dead one both end the session. Only the session keys are removed
            // here; the link keys stay, unlike the cleanup in the use handler.
            if (linkedEntity == null || !linkedEntity.method_5805()) {
                stopSpectating(serverPlayer, stack);
                serverPlayer.method_7353(class_2561.method_30163("§cLinked entity is gone!"), true);
                return;
            }

            // Re-send the camera target every tick
            serverPlayer.field_13987.method_14364(new class_2734(linkedEntity));
            // Hold the player at the stored position every tick
            double x = nbt.method_10545("spec_x") ? nbt.method_10574("spec_x") : serverPlayer.method_23317();
            double y = nbt.method_10545("spec_y") ? nbt.method_10574("spec_y") : serverPlayer.method_23318();
            double z = nbt.method_10545("spec_z") ? nbt.method_10574("spec_z") : serverPlayer.method_23321();
            // Teleporting back to the stored point every tick, with velocity cleared on the next
            // line, keeps the body frozen where spectating began. If a spec key is absent, the
            // current coordinate is used, which leaves that axis unpinned.
            serverPlayer.method_5859(x, y, z);
            serverPlayer.method_18799(class_243.field_1353);
        }
    }

    /**
     * Handles a use in one hand, in this order: resolve the link, drop a dead link, then the
     * sneaking branch, then the swap branch, and otherwise the link-by-raycast branch.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The link branch writes keys into this tag without a null check, so this call must yield
        // a tag that can be written to.
        class_2487 nbt = stack.method_7948();

        class_1297 linkedEntity = null;
        // Each side consults only its own key: the server uses the UUID and the client uses the
        // integer id. With no stored link, linkedEntity stays null on both sides.
        if (nbt.method_10545("linked_uuid") && !world.method_8608()) {
            UUID linkedUuid = parseUuid(nbt.method_10558("linked_uuid"));
            linkedEntity = linkedUuid != null ? ((class_3218) world).method_14190(linkedUuid) : null;
        } else if (nbt.method_10545("linked_id") && world.method_8608()) {
            linkedEntity = world.method_8469(nbt.method_10550("linked_id"));
        }

        boolean hasLink = linkedEntity != null;

        // Server: verify the linked entity is still alive
        if (hasLink && !world.method_8608() && !linkedEntity.method_5805()) {
            nbt.method_10551("linked_uuid");
            nbt.method_10551("linked_id");
            nbt.method_10551("linked_name");
            nbt.method_10551("spectating");
            hasLink = false;
            linkedEntity = null;
            user.method_7353(class_2561.method_30163("§cLinked entity is gone!"), true);
        }

        // A sneaking use is handled fully here and never reaches the swap or link branches below.
        if (user.method_5715()) {
            // === SHIFT + RIGHT-CLICK: Spectate through linked entity's eyes ===
            if (world.method_8608()) {
                // Client-side: just swing, server handles the rest
                return class_1271.method_22427(stack);
            }

            // Code from here on runs only on the server, so the user is cast to the server player
            // type needed for packets.
            class_3222 serverPlayer = (class_3222) user;

            // Already spectating — stop
            if (nbt.method_10577("spectating")) {
                // When a session is open, a sneaking use always ends it first, whatever the link
                // state is.
                stopSpectating(serverPlayer, stack);
                return class_1271.method_22427(stack);
            }

            // Not spectating — start
            if (hasLink) {
                double dist = user.method_5739(linkedEntity);
                if (dist > MAX_LINK_DISTANCE) {
                    // Both values are truncated to int in the message. For example, a mob 63.7
                    // blocks away gives "Too far! (63/50 blocks)".
                    user.method_7353(class_2561.method_30163(
                        "§cToo far! (" + (int) dist + "/" + (int) MAX_LINK_DISTANCE + " blocks)"), true);
                    return class_1271.method_22431(stack);
                }

                // This position is where the tick callback pins the player and where
                // stopSpectating returns them.
                class_243 pos = user.method_19538();
                nbt.method_10549("spec_x", pos.field_1352);
                nbt.method_10549("spec_y", pos.field_1351);
                nbt.method_10549("spec_z", pos.field_1350);
                nbt.method_10556("spectating", true);

                // The camera target is sent once here, and the tick callback re-sends it each tick
                // while the mirror stays in hand.
                serverPlayer.field_13987.method_14364(new class_2734(linkedEntity));
                String name = nbt.method_10558("linked_name");
                user.method_7353(class_2561.method_30163("§dViewing through " + name + "'s eyes. Shift+right-click to stop."), true);
                return class_1271.method_22427(stack);
            } else {
                user.method_7353(class_2561.method_30163("§7No entity linked. Right-click a mob to link."), true);
                return class_1271.method_22430(stack);
            }
        }

        // The swap branch needs a link that passed the liveness check above.
        if (hasLink) {
            // === RIGHT-CLICK WITH LINK: Swap places ===

            double dist = user.method_5739(linkedEntity);
            // The range check runs on both sides, so the client skips its effect on a refused
            // swap. Only the server sends the message, so it appears once.
            if (dist > MAX_LINK_DISTANCE) {
                if (!world.method_8608()) {
                    user.method_7353(class_2561.method_30163(
                        "§cToo far! (" + (int) dist + "/" + (int) MAX_LINK_DISTANCE + " blocks)"), true);
                }
                return class_1271.method_22431(stack);
            }

            // The client only plays the swap effect between its own copies of the two positions.
            // The actual move happens on the server.
            if (world.method_8608()) {
                AmethystFx.mirrorSwap(world, user.method_19538(), linkedEntity.method_19538());
            } else {
                // Server: stop spectating before swapping if needed
                if (nbt.method_10577("spectating") && user instanceof class_3222 sp) {
                    // Ending the session first returns the player to the saved spot and clears the
                    // pin. The swap then starts from the real body position and is not undone by
                    // the next tick.
                    stopSpectating(sp, stack);
                }
                performSwap(user, linkedEntity, (class_3218) world);
                // A swap uses up the link: the keys are removed, so the next use raycasts for a
                // new mob. The item then gets a 60-tick cooldown.
                nbt.method_10551("linked_uuid");
                nbt.method_10551("linked_id");
                nbt.method_10551("linked_name");
                user.method_7357().method_7906(this, SWAP_COOLDOWN);
            }
            return class_1271.method_22427(stack);
        } else {
            // NO LINKED ENTITY — raycast to find and link one
            class_243 startPos = user.method_33571();
            class_243 lookDir = user.method_5720();
            class_243 endPos = startPos.method_1019(lookDir.method_1021(LINK_RANGE));

            // The candidate box is the user's box stretched by the same 20-block offset and grown
            // by 1 on every side, so it encloses the whole ray.
            class_238 searchBox = user.method_5829()
                .method_18804(lookDir.method_1021(LINK_RANGE))
                .method_1014(1.0);

            // The predicate only admits class_1309 entities that also pass the two entity flags
            // tested. The last argument is LINK_RANGE squared, 20*20 = 400.
            class_3966 hit = class_1675.method_18075(user, startPos, endPos, searchBox,
                e -> !e.method_7325() && e.method_5863() && e instanceof class_1309,
                LINK_RANGE * LINK_RANGE);

            // A hit is used only when its type equals field_1331 and the target is a class_1309.
            // Any other result falls through to the "No mob in sight" path.
            if (hit != null && hit.method_17783() == class_239.class_240.field_1331) {
                class_1297 target = hit.method_17782();
                if (target instanceof class_1309) {
                    if (!world.method_8608()) {
                        // Both the UUID and the integer id are stored, serving the server and
                        // client lookups above. The name feeds the tooltip and the chat messages.
                        nbt.method_10582("linked_uuid", target.method_5667().toString());
                        nbt.method_10569("linked_id", target.method_5628());
                        nbt.method_10582("linked_name", target.method_5477().getString());
                        world.method_43128(null, target.method_23317(), target.method_23318(),
                            target.method_23321(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1.5f);
                        user.method_7353(class_2561.method_30163(
                            "§dLinked to " + target.method_5477().getString() + "!"), true);
                    } else {
                        // On the client, a successful raycast only shows the link effect. The tag
                        // keys are written on the server side.
                        AmethystFx.mirrorLink(world, (class_1309) target);
                    }
                    return class_1271.method_22427(stack);
                }
            }

            if (!world.method_8608()) {
                user.method_7353(class_2561.method_30163("§7No mob in sight. Look at a mob and right-click to link."), true);
            }
            return class_1271.method_22430(stack);
        }
    }

    /**
     * Both positions and rotations are captured before anything moves, because the second teleport
     * needs the user's original values. Each old spot gets a sound, at pitch 1.2 for the user and
     * 0.8 for the mob.
     */
    private void performSwap(class_1657 user, class_1297 linked, class_3218 serverWorld) {
        class_243 userPos = user.method_19538();
        class_243 linkedPos = linked.method_19538();
        float userYaw = user.method_36454();
        float userPitch = user.method_36455();
        float linkedYaw = linked.method_36454();
        float linkedPitch = linked.method_36455();

        // Sound effects at both locations
        serverWorld.method_43128(null, userPos.field_1352, userPos.field_1351, userPos.field_1350,
            class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);
        serverWorld.method_43128(null, linkedPos.field_1352, linkedPos.field_1351, linkedPos.field_1350,
            class_3417.field_14879, class_3419.field_15248, 1.0f, 0.8f);

        // Swap positions
        user.method_5859(linkedPos.field_1352, linkedPos.field_1351, linkedPos.field_1350);
        user.method_36456(linkedYaw);
        user.method_36457(linkedPitch);

        linked.method_5859(userPos.field_1352, userPos.field_1351, userPos.field_1350);
        linked.method_36456(userYaw);
        linked.method_36457(userPitch);

        // Send an update packet to the client
        if (user instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
        }

        user.method_7353(class_2561.method_30163("§dSwapped positions!"), true);
    }

    /**
     * Ends a session: points the camera back at the player and teleports them to the saved spec
     * point, falling back per axis to the current coordinate. It then deletes the session keys but
     * leaves the link keys.
     */
    private void stopSpectating(class_3222 serverPlayer, class_1799 stack) {
        // Restore client camera to the player
        serverPlayer.field_13987.method_14364(new class_2734(serverPlayer));

        class_2487 nbt = stack.method_7948();
        double x = nbt.method_10545("spec_x") ? nbt.method_10574("spec_x") : serverPlayer.method_23317();
        double y = nbt.method_10545("spec_y") ? nbt.method_10574("spec_y") : serverPlayer.method_23318();
        double z = nbt.method_10545("spec_z") ? nbt.method_10574("spec_z") : serverPlayer.method_23321();
        serverPlayer.method_5859(x, y, z);

        nbt.method_10551("spectating");
        nbt.method_10551("spec_x");
        nbt.method_10551("spec_y");
        nbt.method_10551("spec_z");
        serverPlayer.method_7353(class_2561.method_30163("§dStopped viewing."), true);
    }

    /**
     * Returns null for null, empty or malformed text instead of throwing, so callers treat a bad
     * stored value as having no link.
     */
    private static UUID parseUuid(String str) {
        if (str == null || str.isEmpty()) return null;
        try {
            return UUID.fromString(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads only the stack's tag, so it works when world is null. The link hints are chosen by the
     * presence of linked_name alone, not by whether the mob still exists.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("linked_name")) {
            String name = nbt.method_10558("linked_name");
            tooltip.add(class_2561.method_43470("Linked: " + name).method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43470("Right-click to swap").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Shift+right-click to spectate").method_27692(class_124.field_1063));
        } else {
            tooltip.add(class_2561.method_43470("No entity linked").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Right-click a mob to link").method_27692(class_124.field_1063));
        }
    }
}
