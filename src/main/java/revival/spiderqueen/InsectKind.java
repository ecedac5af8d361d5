/*
 * Lists each insect species with its model group, texture name, base health, damage and whether it
 * flies; the tests compare spawned insects against these fields.
 */
package revival.spiderqueen;

import java.util.Locale;

public enum InsectKind {
    BLACK_ANT("Ant", "ant-black", 10, 2, false), RED_ANT("Ant", "ant-red", 10, 4, false),
    GATHERER_BEE("Bee", "gatherer-bee", 10, 0, true), WARRIOR_BEE("Bee", "warrior-bee-passive", 20, 2, true),
    QUEEN_BEE("Bee", "queen-bee", 30, 5, true), WASP("Wasp", "wasp", 20, 4, true), BEETLE("Beetle", "beetle-walking", 20, 4,
            false), FLY("Fly", "fly", 20, 0, true);

    public final String model;
    public final String texture;
    public final double health;
    public final double damage;
    public final boolean flying;

    InsectKind(String model, String texture, double health, double damage, boolean flying) {
        this.model = model;
        this.texture = texture;
        this.health = health;
        this.damage = damage;
        this.flying = flying;
    }

    public String id() {
        // Locale.ROOT keeps the case mapping the same across system locales, so RED_ANT always
        // gives red_ant.
        return name().toLowerCase(Locale.ROOT);
    }

    public boolean bee() {
        // True for GATHERER_BEE, WARRIOR_BEE and QUEEN_BEE, the three constants whose model is
        // Bee.
        return model.equals("Bee");
    }
}
