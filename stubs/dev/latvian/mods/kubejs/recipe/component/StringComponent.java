// Stand-in for KubeJS's string components.
package dev.latvian.mods.kubejs.recipe.component;

public interface StringComponent {

	RecipeComponent<String> NON_EMPTY = new PrimitiveComponent<>("non_empty_string", String.class, from -> {
		if (from == null || from.toString().isBlank()) {
			throw new IllegalArgumentException("expected a non-empty string, got '" + from + "'");
		}

		return from.toString();
	});
}
