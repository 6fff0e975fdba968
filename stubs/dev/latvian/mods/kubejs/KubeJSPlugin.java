// Stand-in for KubeJS's plugin base class: the hooks a plugin overrides.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.recipe.schema.RecipeComponentFactoryRegistryEvent;
import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;

public class KubeJSPlugin {

	public void registerRecipeComponents(RecipeComponentFactoryRegistryEvent event) {
	}

	public void registerRecipeSchemas(RegisterRecipeSchemasEvent event) {
	}
}
