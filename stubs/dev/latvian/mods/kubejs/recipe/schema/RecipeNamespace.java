// Stand-in for KubeJS's RecipeNamespace: the schemas of one namespace by recipe type.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;

public class RecipeNamespace extends LinkedHashMap<String, RecipeSchema> {

	public final String name;

	public RecipeNamespace(String name) {
		this.name = name;
	}

	public RecipeNamespace register(String type, RecipeSchema schema) {
		put(type, schema);
		return this;
	}
}
