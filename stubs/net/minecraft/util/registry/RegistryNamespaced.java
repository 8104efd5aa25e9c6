// Stand-in of the game's registry: objects by name, in the order they were registered.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> objects = new LinkedHashMap<>();

    public void register(K key, V value) {
        objects.put(key, value);
    }

    /** The object registered under the name, or null. */
    public V func_82594_a(K key) {
        return objects.get(key);
    }

    @Override
    public Iterator<V> iterator() {
        return objects.values().iterator();
    }
}
