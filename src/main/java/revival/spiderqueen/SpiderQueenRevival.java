/*
 * Mod entry point. Its constructor registers two network channels and runs two content
 * initialisers. It then binds each deferred registry to the mod event bus, so their entries are
 * created during registration.
 */
package revival.spiderqueen;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SpiderQueenRevival.MOD_ID)
public final class SpiderQueenRevival {
    public static final String MOD_ID = "spiderqueenrevival";

    public SpiderQueenRevival() {
        OriginNetwork.register();
        GrappleNetwork.register();
        ExtraContent.init();
        CreatureContent.init();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModContent.FEATURES.register(bus);
        FactoryWorldgen.STRUCTURES.register(bus);
        FactoryWorldgen.PIECES.register(bus);
        InsectSounds.SOUNDS.register(bus);
        ModContent.BLOCKS.register(bus);
        ModContent.ITEMS.register(bus);
        ModContent.ENTITIES.register(bus);
        ModContent.TABS.register(bus);
    }
}
