/*
 * Creates each of the mod's items from its constructor reference and puts it in the built-in item
 * registry as the static fields initialize, in the order written. register builds one key from the
 * mod's namespace and the given name. It uses that same key for the item's properties and for its
 * registry entry.
 */
package bellanix.firstever.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

import bellanix.firstever.Firstever;

public final class ModItems {
    public static final Item CIGAR = register("cigar", CigarItem::new);
    public static final Item WEED = register("weed", WeedItem::new);
    public static final Item MUSHROOM = register("mushroom", MushroomItem::new);

    private ModItems() {
    }

    public static void initialize() {
        // Loading this class registers the items above.
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Firstever.MOD_ID, name));
        // The properties carry the same key the item is registered under, so the item's own id
        // matches its registry entry.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
