// Plain stand-in for the real net.minecraft.world.inventory.MenuType.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> f_39958_ = new MenuType<>(); // GENERIC_9x2
}
