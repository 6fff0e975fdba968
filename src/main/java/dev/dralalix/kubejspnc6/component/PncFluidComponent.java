/*
 * Binds a PneumaticCraft fluid into a KubeJS recipe slot in one of two shapes chosen by Mode.
 * INGREDIENT slots count as recipe inputs and write a typed ingredient object, while STACK slots
 * count as outputs, refuse tags and write the bare stack object. PncFluidValue.parse does the
 * parsing; read adds only the mode and amount checks, and write passes the mode on to toJson.
 */
package dev.dralalix.kubejspnc6.component;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.util.MapJS;
import dev.dralalix.kubejspnc6.value.PncFluidValue;

/**
 * Fluid slot - {@code {amount, fluid|tag}}.
 */
public class PncFluidComponent implements RecipeComponent<PncFluidValue> {

	/** What kind of JSON object will it look like. */
	public enum Mode {
		/** Regular PnC fluid ingredient component */
		INGREDIENT,
		/** PnC FluidStack component */
		STACK
	}

	private final Mode mode;
	private final String id;

	public PncFluidComponent(String id, Mode mode) {
		this.id = id;
		this.mode = mode;
	}

	@Override
	public String componentType() {
		return id;
	}

	@Override
	public ComponentRole role() {
		return mode == Mode.INGREDIENT ? ComponentRole.INPUT : ComponentRole.OUTPUT;
	}

	@Override
	public Class<?> componentClass() {
		return PncFluidValue.class;
	}

	@Override
	public boolean hasPriority(RecipeJS recipe, Object from) {
		// Strings claim priority because parse reads them as a fluid id, or as a tag when they
		// start with #.
		if (from instanceof PncFluidValue || from instanceof CharSequence) {
			return true;
		}

		var m = MapJS.of(from);
		return m != null && (m.containsKey("fluid") || m.containsKey("amount") || m.containsKey("tag"));
	}

	@Override
	public PncFluidValue read(RecipeJS recipe, Object from) {
		var v = PncFluidValue.parse(from);

		if (v == null) {
			throw new IllegalArgumentException(id + ": expected a fluid id string, a Fluid stack or {amount?, fluid|tag}, got " + from);
		}

		// Checked before the amount, so a tag string in a STACK slot reports the tag error even
		// when its amount is also bad.
		if (mode == Mode.STACK && v.tag()) {
			throw new IllegalArgumentException(id + ": this field is a concrete FluidStack in PnC - tags are not allowed here");
		}

		// Parse fills a missing amount with 1000 but keeps explicit values, so {fluid: 'x',
		// amount: 0} fails only here.
		if (v.amount() <= 0) {
			throw new IllegalArgumentException(id + ": amount must be > 0, got " + v.amount());
		}

		return v;
	}

	@Override
	public JsonElement write(RecipeJS recipe, PncFluidValue value) {
		// Only INGREDIENT mode adds the pneumaticcraft:fluid type key.
		return value.toJson(mode == Mode.INGREDIENT);
	}

	@Override
	public String toString() {
		return id;
	}
}
