/*
 * Scribing tools that refill from vis instead of only from ink. Ink is stored as damage against a
 * capacity of 150. Every 20 ticks on the holder, a partly used tool draws Order vis from the vis
 * net in hundredths, kept in a tag until 100 add 3 ink. Using it with a casting wand in the other
 * hand spends 1 Order from the wand for 3 ink at once.
 */
package lanvalio;

import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tc4revival.content.CastingWandItem;
import tc4revival.content.ScribingToolsItem;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.visnet.VisNetHandler;

public class VisScribingTools extends ScribingToolsItem {
    private static final int CAPACITY = 150;
    private static final String PARTIAL_VIS = "AdditionsVisHundredths";

    @Override
    public int getMaxDamage(ItemStack stack) {
        return CAPACITY;
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 0xFF00E5;
    }

    public void setInk(ItemStack stack, int ink) {
        // Ink is clamped to 0..150 and stored as damage, so setInk(200) gives damage 0 and
        // setInk(-5) gives damage 150.
        stack.m_41721_(CAPACITY - Math.max(0, Math.min(CAPACITY, ink)));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {
        // Nothing happens when f_46443_ is true, off the 20-tick beat, or when m_41768_() is
        // false.
        if (level.f_46443_ || holder.f_19797_ % 20 != 0 || !stack.m_41768_()) {
            return;
        }
        // The saved partial is clamped to 0..99, so at least 1 hundredth is always requested
        // below.
        int stored = stack.m_41782_() ? Math.max(0, Math.min(99, stack.m_41783_().m_128451_(PARTIAL_VIS))) : 0;
        var received = VisNetHandler.drainVis(level, holder.m_20183_(), Aspect.ORDER, 100 - stored);
        if (received == 0) {
            return;
        }
        // For example, with 70 stored, 30 is requested; receiving 30 reaches 100, gives 3 ink and
        // clears the tag, while receiving 10 stores 80.
        if (stored + received == 100) {
            setInk(stack, getInk(stack) + 3);
            stack.m_41784_().m_128473_(PARTIAL_VIS);
        } else {
            stack.m_41784_().m_128405_(PARTIAL_VIS, stored + received);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        var stack = player.m_21120_(hand);
        var other = player.m_21120_(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        // Without a casting wand in the other hand, or when m_41768_() is false, the base
        // behaviour applies.
        if (!stack.m_41768_() || !(other.m_41720_() instanceof CastingWandItem wand)) {
            return super.m_7203_(level, player, hand);
        }
        // Only the f_46443_-false side spends from the wand; a failed spend returns m_19100_ and
        // grants no ink.
        if (!level.f_46443_ && !wand.consumeForPlayer(other, player, Map.of(Aspect.ORDER.unwrap(), 1), true, false, true)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        if (!level.f_46443_) {
            setInk(stack, getInk(stack) + 3);
        }
        // On the f_46443_-true side neither the wand nor the ink is touched, and the same stack
        // comes back.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
