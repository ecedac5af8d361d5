/*
 * Declares the octopus entity as a plain squid subclass, so it inherits squid behaviour unchanged
 * and is registered with squid attributes.
 */
package revival.spiderqueen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.level.Level;

public final class OctopusMob extends Squid {
    public OctopusMob(EntityType<? extends OctopusMob> type, Level level) {
        super(type, level);
    }
}
