// Stand-in for Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, ModifyOutput> EVENTS = new HashMap<>();

    public static ModifyOutput modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ModifyOutput());
    }

    /**
     * One tab's event. The host builds the tab by handing one output to every listener, in the
     * order they registered.
     */
    public static final class ModifyOutput implements Consumer<CreativeModeTab.Output> {
        private final List<Consumer<CreativeModeTab.Output>> listeners = new ArrayList<>();

        public void register(Consumer<CreativeModeTab.Output> listener) {
            listeners.add(listener);
        }

        @Override
        public void accept(CreativeModeTab.Output output) {
            listeners.forEach(listener -> listener.accept(output));
        }
    }
}
