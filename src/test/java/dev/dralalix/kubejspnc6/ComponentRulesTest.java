/*
 * Checks the recipe components of PncComponents directly, with no script host. Each case reads a
 * script-side value with the component's read, then either compares what write gives with expected
 * JSON or expects an IllegalArgumentException with an exact message. A single RecipeJS is passed
 * to every call.
 */
package dev.dralalix.kubejspnc6;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonParser;

import dev.latvian.mods.kubejs.fluid.FluidStackJS;
import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

/** The rules and error paths of the components and values that the recipe jobs rest on. */
class ComponentRulesTest {

	/**
	 * A blank recipe made with the no-argument constructor, so its type and schema stay null.
	 */
	private static final RecipeJS RECIPE = new RecipeJS();

	/**
	 * Compares parsed JSON trees, so key order and the lenient quoting in expected (single quotes,
	 * bare keys) do not matter.
	 */
	private static <T> void assertWrites(String expected, RecipeComponent<T> component, Object from) {
		assertEquals(JsonParser.parseString(expected), component.write(RECIPE, component.read(RECIPE, from)));
	}

	/**
	 * Only read runs here, and the message must match in full, including the component-name
	 * prefix.
	 */
	private static void assertRejects(String message, RecipeComponent<?> component, Object from) {
		assertEquals(message, assertThrows(IllegalArgumentException.class, () -> component.read(RECIPE, from)).getMessage());
	}

	@Test
	void fluids() {
		var ingredient = PncComponents.FLUID_INGREDIENT;
		// Surrounding spaces are dropped, the leading # makes a tag, and with no amount given it
		// falls back to 1000.
		assertWrites("{type: 'pneumaticcraft:fluid', tag: 'forge:oil', amount: 1000}", ingredient, " #forge:oil ");
		// With both tag and fluid present, the tag wins, fluid is left out, and amount 5 is kept.
		assertWrites("{type: 'pneumaticcraft:fluid', tag: 'forge:oil', amount: 5}", ingredient, Map.of("tag", "forge:oil", "fluid", "minecraft:water", "amount", 5));
		// A non-numeric amount is not refused: 'lots' gives the default 1000.
		assertWrites("{type: 'pneumaticcraft:fluid', fluid: 'minecraft:water', amount: 1000}", ingredient, Map.of("fluid", "minecraft:water", "amount", "lots"));
		// A fluid stack is written without a type field, and its 250 carries over.
		assertWrites("{fluid: 'minecraft:lava', amount: 250}", PncComponents.FLUID_STACK, FluidStackJS.of("minecraft:lava", 250));
		// The message names the tag, not the zero amount.
		assertRejects("fluid_stack: this field is a concrete FluidStack in PnC - tags are not allowed here", PncComponents.FLUID_STACK, Map.of("tag", "forge:oil", "amount", 0));
		assertRejects("fluid_ingredient: amount must be > 0, got 0", ingredient, FluidStackJS.of("minecraft:water", 0));
		// The message prints the map as Map.toString gives it.
		assertRejects("fluid_ingredient: expected a fluid id string, a Fluid stack or {amount?, fluid|tag}, got {amount=5}", ingredient, Map.of("amount", 5));
	}

	@Test
	void temperatures() {
		var temperature = PncComponents.TEMPERATURE;
		// A fraction is cut off, not rounded: 300.7 becomes min_temp 300.
		assertWrites("{min_temp: 300}", temperature, 300.7);
		assertWrites("{min_temp: 300}", temperature, "300");
		// 'ANY' and a blank string both mean no bound, written as an empty object.
		assertWrites("{}", temperature, "ANY");
		assertWrites("{}", temperature, " ");
		// The short keys min and max are accepted; max and max_temp are both 20, so the single
		// output bound is 20.
		assertWrites("{min_temp: 10, max_temp: 20}", temperature, Map.of("min", 10, "max", 20, "max_temp", 20));
		// A string holding a fraction is refused, unlike the number 300.7 above.
		assertRejects("temperature: expected a number or {min_temp?, max_temp?}, got 1.5", temperature, "1.5");
		// A negative bound is refused, and the message names the key in its long form.
		assertRejects("temperature: max_temp must be >= 0, got -1", temperature, Map.of("min", 0, "max", -1));
	}

	@Test
	void amadronResources() {
		var resource = PncComponents.AMADRON_RESOURCE;
		// A bare id reads as an item with amount 1, and the type is written in capitals.
		assertWrites("{type: 'ITEM', amount: 1, id: 'minecraft:emerald'}", resource, "minecraft:emerald");
		assertWrites("{type: 'FLUID', amount: 500, id: 'minecraft:water'}", resource, FluidStackJS.of("minecraft:water", 500));
		// A lower-case type is accepted, and count stands in for amount.
		assertWrites("{type: 'FLUID', amount: 2, id: 'minecraft:water'}", resource, Map.of("type", "fluid", "id", "minecraft:water", "count", 2));
		// type decides the kind, even though a fluid key is present; the item key supplies the id.
		assertWrites("{type: 'ITEM', amount: 1, id: 'minecraft:stone'}", resource, Map.of("type", "item", "item", "minecraft:stone", "fluid", true));
		// A zero amount is refused even when no type is given.
		assertRejects("amadron_resource: amount must be > 0, got 0", resource, Map.of("id", "minecraft:water", "amount", 0));
	}

	@Test
	void stackedItems() {
		var item = PncComponents.STACKED_ITEM;
		// A tag string gets count 1.
		assertWrites("{type: 'pneumaticcraft:stacked_item', tag: 'forge:coal', count: 1}", item, "#forge:coal");
		assertWrites("{type: 'pneumaticcraft:stacked_item', item: 'minecraft:coal', count: 4}", item, Map.of("item", "minecraft:coal", "count", 4));
		// Both read and write run inside the lambda, so the required-ingredient error may come
		// from either call.
		assertEquals("stacked_item: an item ingredient is required",
				assertThrows(IllegalArgumentException.class, () -> item.write(RECIPE, item.read(RECIPE, ""))).getMessage());
		// The list reads as alternatives, a JSON array of an item and a tag, which is refused; the
		// message prints that array.
		assertEquals("pneumaticcraft:stacked_item only accepts a single item or a single tag, got [{\"item\":\"minecraft:coal\"},{\"tag\":\"forge:coal\"}]",
				assertThrows(IllegalArgumentException.class, () -> item.write(RECIPE, item.read(RECIPE, List.of("minecraft:coal", "#forge:coal")))).getMessage());
	}
}
