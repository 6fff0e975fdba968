// Stand-in for KubeJS's schema registration event: the recipe namespaces by name.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;

public class RegisterRecipeSchemasEvent extends LinkedHashMap<String, RecipeNamespace> {

	public RecipeNamespace namespace(String name) {
		return computeIfAbsent(name, RecipeNamespace::new);
	}
}
