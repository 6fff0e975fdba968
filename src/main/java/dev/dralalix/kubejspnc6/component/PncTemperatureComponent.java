/*
 * Binds a PneumaticCraft temperature range into a KubeJS recipe slot. hasPriority claims ready
 * values, numbers, strings and maps with either long or short bound keys. read converts through
 * PncTemperatureValue.parse and rejects null results and any bound that validate reports as
 * negative, and write outputs only the bounds that are set.
 */
package dev.dralalix.kubejspnc6.component;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.util.MapJS;
import dev.dralalix.kubejspnc6.value.PncTemperatureValue;

/**
 * Heat input range - {@code {min_temp?, max_temp?}}. Absent bound = unbounded.
 */
public class PncTemperatureComponent implements RecipeComponent<PncTemperatureValue> {

	private final String id;

	public PncTemperatureComponent(String id) {
		this.id = id;
	}

	@Override
	public String componentType() {
		return id;
	}

	@Override
	public ComponentRole role() {
		return ComponentRole.OTHER;
	}

	@Override
	public Class<?> componentClass() {
		return PncTemperatureValue.class;
	}

	@Override
	public boolean hasPriority(RecipeJS recipe, Object from) {
		if (from instanceof PncTemperatureValue
				|| from instanceof Number
				|| from instanceof CharSequence) {
			return true;
		}

		var m = MapJS.of(from);
		// Both min_temp/max_temp and the shorter min/max aliases count, matching the keys parse
		// looks up.
		return m != null
				&& (m.containsKey("min_temp") || m.containsKey("max_temp")
				|| m.containsKey("min") || m.containsKey("max"));
	}

	@Override
	public PncTemperatureValue read(RecipeJS recipe, Object from) {
		// Parse maps null, an empty string and 'any' to the unbounded range, so only non-integer
		// strings or non-map objects reach the throw below.
		var v = PncTemperatureValue.parse(from);

		if (v == null) {
			throw new IllegalArgumentException(id + ": expected a number or {min_temp?, max_temp?}, got " + from);
		}

		// validate returns an error text instead of throwing, e.g. {min_temp: -5} gives "min_temp
		// must be >= 0, got -5", which is then prefixed with the id.
		var error = v.validate();

		if (error != null) {
			throw new IllegalArgumentException(id + ": " + error);
		}

		return v;
	}

	@Override
	public JsonElement write(RecipeJS recipe, PncTemperatureValue value) {
		return value.toJson();
	}

	@Override
	public String toString() {
		return id;
	}
}
