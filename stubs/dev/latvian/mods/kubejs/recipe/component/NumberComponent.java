// Stand-in for KubeJS's number components: a number, or a string holding one.
package dev.latvian.mods.kubejs.recipe.component;

public interface NumberComponent {

	RecipeComponent<Integer> INT = new PrimitiveComponent<>("int", Integer.class, from -> number(from).intValue());
	RecipeComponent<Float> FLOAT = new PrimitiveComponent<>("float", Float.class, from -> number(from).floatValue());
	RecipeComponent<Double> DOUBLE = new PrimitiveComponent<>("double", Double.class, from -> number(from).doubleValue());

	private static Number number(Object from) {
		try {
			return from instanceof Number n ? n : Double.valueOf(String.valueOf(from).trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("expected a number, got " + from);
		}
	}
}
