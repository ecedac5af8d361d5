/*
 * Registers sound events under the sq namespace, one for each species and sound type, and keeps
 * them in a map keyed by id for lookup.
 */
package revival.spiderqueen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class InsectSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
            "sq");
    public static final Map<String, RegistryObject<SoundEvent>> EVENTS = new HashMap<>();

    static {
        // Five species times three suffixes gives 15 ids, such as ant.idle and fly.death. Each id
        // is both the registry name and the EVENTS key.
        for (String species : new String[] {"ant", "bee", "wasp", "beetle", "fly"}) {
            for (String suffix : new String[] {"idle", "hurt", "death"}) {
                String id = species + "." + suffix;
                // id is a new variable on each iteration, so each supplier captures its own name.
                EVENTS.put(id, SOUNDS.register(id, () -> SoundEvent.m_262824_(
                        new ResourceLocation("sq", id))));
            }
        }
    }
}
