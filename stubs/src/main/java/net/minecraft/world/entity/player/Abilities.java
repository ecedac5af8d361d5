// Plain stand-in for the real net.minecraft.world.entity.player.Abilities.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
    public boolean f_35934_; // invulnerable
    public boolean f_35935_; // flying
    public boolean f_35937_; // instabuild
    public boolean mayBuild = true;

    /**
     * Writes four flags; Minecraft also saves mayfly and the fly and walk speeds.
     */
    public void addSaveData(CompoundTag tag) {
        CompoundTag a = new CompoundTag();
        a.m_128379_("invulnerable", f_35934_); a.m_128379_("flying", f_35935_);
        a.m_128379_("instabuild", f_35937_); a.m_128379_("mayBuild", mayBuild);
        tag.m_128365_("abilities", a);
    }
    public void loadSaveData(CompoundTag tag) {
        if (!tag.m_128425_("abilities", 10)) return;
        CompoundTag a = tag.m_128469_("abilities");
        f_35934_ = a.m_128471_("invulnerable"); f_35935_ = a.m_128471_("flying");
        f_35937_ = a.m_128471_("instabuild"); mayBuild = !a.m_128441_("mayBuild") || a.m_128471_("mayBuild");
    }
}
