// Stand-in for KubeJS's boolean component: true or false, or a string saying so.
package dev.latvian.mods.kubejs.recipe.component;

public interface BooleanComponent {

	RecipeComponent<Boolean> BOOLEAN = new PrimitiveComponent<>("boolean", Boolean.class, from -> {
		if (from instanceof Boolean b) {
			return b;
		}

		if ("true".equals(from) || "false".equals(from)) {
			return Boolean.valueOf((String) from);
		}

		throw new IllegalArgumentException("expected true or false, got " + from);
	});
}
