// Stand-in for KubeJS's number, string and boolean components: a value read by a function, written as a JSON primitive.
package dev.latvian.mods.kubejs.recipe.component;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.RecipeJS;

import java.util.function.Function;

record PrimitiveComponent<T>(String componentType, Class<?> componentClass, Function<Object, T> reader) implements RecipeComponent<T> {

	private static final Gson GSON = new Gson();

	@Override
	public ComponentRole role() {
		return ComponentRole.OTHER;
	}

	@Override
	public boolean hasPriority(RecipeJS recipe, Object from) {
		try {
			reader.apply(from);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public T read(RecipeJS recipe, Object from) {
		return reader.apply(from);
	}

	@Override
	public JsonElement write(RecipeJS recipe, T value) {
		return GSON.toJsonTree(value);
	}
}
