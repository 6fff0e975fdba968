// Stand-in for KubeJS's OutputItem: an item id and a count.
package dev.latvian.mods.kubejs.item;

public record OutputItem(String id, int count) {
}
