// Stand-in for KubeJS's component registration event: the recipe components by name.
package dev.latvian.mods.kubejs.recipe.schema;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

import java.util.LinkedHashMap;

public class RecipeComponentFactoryRegistryEvent extends LinkedHashMap<String, RecipeComponent<?>> {

	public void register(String name, RecipeComponent<?> component) {
		put(name, component);
	}
}
